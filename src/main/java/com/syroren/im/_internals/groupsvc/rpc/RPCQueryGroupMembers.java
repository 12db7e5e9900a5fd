/*
 * Queries the members of one group, optionally filtered by role or by banned status, and fetches
 * chosen member properties. buildHummerRequest maps the filter, group id and property keys into
 * the protobuf request. handleHummerSuccess turns each returned item into a GroupMemberInfo and
 * each failed uid into an Error. Both collections reach the completion through its success path,
 * so per-member failures do not turn the call into an error.
 */
package com.syroren.im._internals.groupsvc.rpc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syroren.im.Error;
import com.syroren.im._internals.IMRPC;
import com.syroren.im._internals.groupsvc.GroupUtils;
import com.syroren.im._internals.proto.Group;
import com.syroren.im._internals.shared.StringChain;
import com.syroren.im.model.chat.group.GroupBannedStatusFilter;
import com.syroren.im.model.chat.group.GroupFilter;
import com.syroren.im.model.chat.group.GroupMemberInfo;
import com.syroren.im.model.chat.group.GroupMemberProperty;
import com.syroren.im.model.chat.group.GroupRoleFilter;
import com.syroren.im.model.completion.CompletionUtils;
import com.syroren.im.model.completion.RichCompletionArgs;
import com.syroren.im.model.id.User;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RPCQueryGroupMembers extends IMRPC<Group.QueryGroupMembersRequest, Group.QueryGroupMembersRequest.Builder, Group.QueryGroupMembersResponse> {

    @Override
    public String getHummerFunction() {
        return "QueryGroupMembers";
    }

    public final com.syroren.im.model.id.Group group;
    public final GroupFilter filter;

    public final Set<String> memberPropertyKeys;
    /**
     * The first result lists the members returned, and the second maps users the server could not
     * return to their Error.
     */
    public final RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion;


    public RPCQueryGroupMembers(@NonNull com.syroren.im.model.id.Group group, GroupFilter filter, Set<String> memberPropertyKeys,
                           RichCompletionArgs<List<GroupMemberInfo>, Map<User, Error>> completion) {
        this.group = group;
        this.filter = filter;
        this.memberPropertyKeys = memberPropertyKeys;
        this.completion = completion;
    }

    @Override
    public void buildHummerRequest(@NonNull Group.QueryGroupMembersRequest.Builder requestBuilder) throws Throwable {
        // Only GroupRoleFilter and GroupBannedStatusFilter change the request. A null filter or
        // any other subtype leaves the filter unset, and a role filter with null keys is dropped
        // as well.
        if (filter instanceof GroupRoleFilter) {
            if (filter != null && ((GroupRoleFilter) filter).getKeys() != null) {
                requestBuilder.setFilter(Group.QueryGroupMembersRequest.Filter.newBuilder()
                        .addAllRoles(((GroupRoleFilter) filter).getKeys()));
            }
        } else if (filter instanceof GroupBannedStatusFilter) {
            // The banned state is sent as the string "yes" or "no" rather than as a boolean, so
            // getIsBanned true becomes "yes".
            GroupBannedStatusFilter f = (GroupBannedStatusFilter) filter;
            requestBuilder.setFilter(Group.QueryGroupMembersRequest.Filter.newBuilder()
                    .setIsBanned(f.getIsBanned() ? "yes" : "no"));
        }
        // The group id is set after the filter and whatever the filter is; the group must not be
        // null, because its id is read here.
        requestBuilder.setGroupId(group.getId());

        // Keys are added one at a time in the set's iteration order, and a null or empty set adds
        // none.
        if (memberPropertyKeys != null && memberPropertyKeys.size() > 0){
            for (String key: memberPropertyKeys){
                requestBuilder.addMemberPropertyKeys(key);
            }
        }
    }

    @Override
    public String describeHummerRequest(Group.QueryGroupMembersRequest request) {
        // The log text names only the group id, not the filter or the keys.
        return new StringChain().acceptNullElements()
                .add("group id", request.getGroupId())
                .toString();
    }

    @Override
    public String describeHummerResponse(@NonNull Group.QueryGroupMembersResponse response) {
        return response.toString();
    }

    @Override
    public void handleHummerError(@Nullable Group.QueryGroupMembersResponse response, @NonNull Error error) {
        CompletionUtils.dispatchFailure(completion, error);
    }

    @Override
    public void handleHummerSuccess(@NonNull Group.QueryGroupMembersResponse response) throws Throwable {
        List<GroupMemberInfo>   memberList = new ArrayList<>();

        // Member property keys come once at the top of the response, and each item holds only
        // values; GroupUtils.generateGroupMemberProperty combines the shared keys with that item's
        // values.
        for (int i = 0; i < response.getGroupMembers().getItemsCount(); i++){
            Group.GroupMembers.Item item = response.getGroupMembers().getItems(i);
            GroupMemberProperty memberProperty =  GroupUtils.generateGroupMemberProperty(response.getGroupMembers().getMemberPropertyKeysList(),
                    item.getMemberPropertyValuesList());
            // Each returned uid is wrapped in a User and paired with its properties.
            memberList.add( new GroupMemberInfo(new User(item.getUid()), memberProperty));
        }
        Map<User, Error> errorMap=new HashMap<>();

        // Each failed uid maps to a numeric code and becomes an Error with a null description. For
        // example, three items and two failed entries give three infos and a two-entry map.
        for (Map.Entry<Long, Integer> entry : response.getFailedMembersMap().entrySet()) {
            Long uid = entry.getKey();
            Integer error_code = entry.getValue();
            errorMap.put(new User(uid), new Error(error_code,null));

        }
        // The member list and the failure map are both dispatched as success results.
        CompletionUtils.dispatchSuccess(completion, memberList, errorMap);
    }
}
