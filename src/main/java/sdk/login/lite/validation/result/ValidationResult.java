package sdk.login.lite.validation.result;

import com.yy.platform.loginlite.validation.ValidationType;

/** What an IValidator answers for an input: the type it checked, whether the input passed, and why not. */
public class ValidationResult {
    public final ValidationType type;
    public final boolean valid;
    public final String message;

    public ValidationResult(ValidationType type, boolean valid, String message) {
        this.type = type;
        this.valid = valid;
        this.message = message;
    }
}
