/*
 * Fetches a list of groups for a user, optionally narrowed by role or by group type, together with
 * chosen group properties. buildHummerRequest turns the filter and property keys into the protobuf
 * request. handleHummerSuccess rebuilds each returned item as a GroupInfo and turns the per-group
 * failure map into Error objects. Both go to the completion on the success path, so a query that
 * partly fails still reports success along with its failures.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.groupsvc.GroupUtils;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.group.GroupFilter;
import com.syroren.im.model.chat.group.GroupInfo;
import com.syroren.im.model.chat.group.GroupProperty;
import com.syroren.im.model.chat.group.GroupRoleFilter;
import com.syroren.im.model.chat.group.GroupTypeFilter;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.id.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RPCQueryGroupList extends IMRPC<Group.QueryGroupListRequest, Group.QueryGroupListRequest.Builder, Group.QueryGroupListResponse> {

    @Override
    public String getHummerFunction() {
        return "QueryGroupList";
    }
    public final GroupFilter filter;
    public final Set<String>  propertyKeys;
    public final User user;
    /**
     * The first result is the list of groups that came back; the second maps each group the server
     * reported as failed to its Error.
     */
    public final RichCompletionArgs<List<GroupInfo>, Map<com.syroren.im.model.id.Group, Error>> completion;


    public RPCQueryGroupList(@NonNull User user, GroupFilter filter, Set<String>  propertyKeys,
                           RichCompletionArgs<List<GroupInfo>, Map<com.syroren.im.model.id.Group, Error>> completion) {
        this.user = user;
        this.filter = filter;
        this.propertyKeys = propertyKeys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.QueryGroupListRequest.Builder requestBuilder) throws Throwable {
        // The user id is always set, whatever filter is given.
        requestBuilder.setUid(user.getId());
        // Only GroupRoleFilter and GroupTypeFilter are translated. A null filter or any other
        // GroupFilter subtype leaves the request filter unset.
        if (filter instanceof GroupRoleFilter) {
            // A filter whose key collection is null is also dropped instead of being sent with no
            // keys.
            if (filter != null && ((GroupRoleFilter) filter).getKeys() != null) {
                requestBuilder.setFilter(Group.QueryGroupListRequest.Filter.newBuilder()
                        .addAllRoles(((GroupRoleFilter) filter).getKeys()));
            }
        }else if (filter instanceof GroupTypeFilter){
            if (filter != null && ((GroupTypeFilter) filter).getKeys() != null){
                requestBuilder.setFilter(Group.QueryGroupListRequest.Filter.newBuilder()
                        .addAllGroupTypes(((GroupTypeFilter) filter).getKeys()));
            }
        }

        // With null or empty keys, no property keys are added to the request.
        if (propertyKeys != null && propertyKeys.size() > 0){
            requestBuilder.addAllGroupPropertyKeys(propertyKeys);
        }
    }

    @Override
    public String describeHummerRequest(Group.QueryGroupListRequest request) {
        // A protobuf getter returns the default instance for an unset message field, so getFilter
        // is never null here, even when no filter was applied.
        return new StringChain().acceptNullElements()
                .add("filter", request.getFilter().toString())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.QueryGroupListResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.QueryGroupListResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.QueryGroupListResponse response) throws Throwable {
        List<GroupInfo>   groupList = new ArrayList<>();
        // Property keys come once for the whole list, and each item carries only its values.
        // GroupUtils.generateGroupProperty receives the shared key list together with that item's
        // values.
        for (int i = 0; i < response.getGroupList().getItemsCount(); i++){
            Group.GroupList.Item item = response.getGroupList().getItems(i);
            GroupProperty groupProperty =  GroupUtils.generateGroupProperty(response.getGroupList().getGroupPropertyKeysList(),
                    item.getGroupPropertyValuesList());
            groupList.add( new GroupInfo(new com.syroren.im.model.id.Group(item.getGroupId()), groupProperty));
        }

        Map<com.syroren.im.model.id.Group, Error> errorMap=new HashMap<>();
        // Each failed entry maps a group id to a numeric code, which is wrapped as an Error with
        // no description. For example, two items and one failed entry give a two-element list and
        // a one-entry map.
        for (Map.Entry<Long, Integer> entry : response.getFailedGroupsMap().entrySet()) {
            Long id = entry.getKey();
            Integer error_code = entry.getValue();
            errorMap.put(new com.syroren.im.model.id.Group(id), new Error(error_code,null));
        }
        // The list and the failure map are delivered together through the success callback.
        CompletionUtils.dispatchSuccess(completion, groupList, errorMap);
    }
}
