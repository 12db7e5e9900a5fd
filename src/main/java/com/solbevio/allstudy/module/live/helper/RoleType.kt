/*
 * Enumerates three roles a user can hold in the room.
 */
package com.solbevio.allstudy.module.live.helper

/**
 * 麦上学生的状态
 */
enum class RoleType {
    Admin,
    Owner,
    Audience
}
