/*
 * Holds OSS storage settings and credential fields, all nullable, and is kept from shrinking.
 */
package com.solbevio.allstudy.config

import androidx.annotation.Keep

@Keep
class OssConfigBean(val domain: String?, val endpoint: String?, val bucket: String?, val accessKeyId: String?, val accessKeySecret: String?, val securityToken: String?, val expiration: String?)
