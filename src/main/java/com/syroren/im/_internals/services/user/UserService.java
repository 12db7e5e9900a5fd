package com.syroren.im._internals.services.user;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.model.completion.RichCompletion;
import com.syroren.im._internals.shared.ServiceProvider;

import java.util.Set;

/** The signed-in user's session data: its tags, which message pulls send along. */
public interface UserService extends ServiceProvider.Service {
    void setTags(@NonNull Set<String> tags, @Nullable RichCompletion completion);
}
