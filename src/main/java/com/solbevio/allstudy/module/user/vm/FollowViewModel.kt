package com.solbevio.allstudy.module.user.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.solbevio.allstudy.module.user.bean.FollowStatus
import com.solbevio.allstudy.module.user.bean.RelationData
import com.solbevio.allstudy.module.user.repo.FollowRepository
import com.yy.evnelor.component.http.KoBean

/** Follow/unfollow and the following and follower lists, from FollowRepository. */
class FollowViewModel : ViewModel() {
    private val repository = FollowRepository()

    fun followResult(): LiveData<KoBean<FollowStatus>> = repository.followLD

    fun unfollowResult(): LiveData<KoBean<FollowStatus>> = repository.unfollowLD

    fun followingList(): LiveData<RelationData> = repository.repoFollowingLD

    fun followerList(): LiveData<RelationData> = repository.repoFollowerLD

    fun follow(uid: Long) = repository.updateFollow(uid, "follow")

    fun unfollow(uid: Long) = repository.updateFollow(uid, "unfollow")

    fun loadFollowing(cursor: String) = repository.fetchRelations(cursor, "follow")

    fun loadFollowers(cursor: String) = repository.fetchRelations(cursor, "follower")
}
