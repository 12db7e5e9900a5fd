/*
 * Fetches several groups in one request. Each group id is added, with optional property keys. The
 * response is turned into a list of GroupInfo plus a map from failed groups to Error. Property
 * values arrive per item as a list, beside one key list shared by the whole response, and
 * GroupUtils.generateGroupProperty builds each item's GroupProperty from the two. Both results go
 * to the completion in one success call; a request-level error goes as a failure.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.groupsvc.GroupUtils;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.chat.group.GroupInfo;
import com.syroren.im.model.chat.group.GroupProperty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Fetches the given groups with the requested properties; groups the server could not return come back with their codes.
 */
public class RPCGetGroupList extends IMRPC<Group.GetGroupListRequest, Group.GetGroupListRequest.Builder, Group.GetGroupListResponse> {

    @Override
    public String getHummerFunction() {
        return "GetGroupList";
    }

    public final List<com.syroren.im.model.id.Group> groups;
    public final Set<String> propertyKeys;

    public final RichCompletionArgs<List<GroupInfo>, Map<com.syroren.im.model.id.Group, Error>> completion;

    public RPCGetGroupList(List<com.syroren.im.model.id.Group> groups, Set<String> propertyKeys, RichCompletionArgs<List<GroupInfo>, Map<com.syroren.im.model.id.Group, Error>> completion) {
        this.groups = groups;
        this.propertyKeys = propertyKeys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.GetGroupListRequest.Builder requestBuilder) throws Throwable {
        // Ids are added in list order; an empty list sends a request with no group ids.
        for (com.syroren.im.model.id.Group group : groups) {
            requestBuilder.addGroupIds(group.getId());
        }
        // A null or empty key set leaves the request with no property keys.
        if (propertyKeys != null && propertyKeys.size() > 0) {
            requestBuilder.addAllGroupPropertyKeys(propertyKeys);
        }
    }

    @Override
    public String describeHummerRequest(Group.GetGroupListRequest request) {
        // The log lists the requested group ids but not the property keys.
        return new StringChain().acceptNullElements()
                .add("group_ids", request.getGroupIdsList())
                .toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.GetGroupListResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.GetGroupListResponse response) throws Throwable {
        List<GroupInfo> groupList = new ArrayList<>();
        // The keys come from the response's shared key list, not from propertyKeys. Each item's
        // value list is passed beside them to GroupUtils.generateGroupProperty.
        for (Group.GroupList.Item item : response.getGroupList().getItemsList()) {
            GroupProperty property = GroupUtils.generateGroupProperty(
                    response.getGroupList().getGroupPropertyKeysList(), item.getGroupPropertyValuesList());
            groupList.add(new GroupInfo(new com.syroren.im.model.id.Group(item.getGroupId()), property));
        }
        Map<com.syroren.im.model.id.Group, Error> failed = new HashMap<>();
        for (Map.Entry<Long, Integer> entry : response.getFailedGroupsMap().entrySet()) {
            // Failed groups carry only the server's integer code, with a null description. For
            // example, group id 10 with code 3 becomes Group(10)→Error(3, null).
            failed.put(new com.syroren.im.model.id.Group(entry.getKey()), new Error(entry.getValue(), null));
        }
        // Returned groups and failures are delivered together, so a success can hold a partial
        // list.
        CompletionUtils.dispatchSuccess(completion, groupList, failed);
    }
}
