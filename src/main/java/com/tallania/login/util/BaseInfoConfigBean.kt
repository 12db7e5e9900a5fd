/*
 * An immutable, Serializable holder for one code, a default domain and two document URLs.
 */
package com.tallania.login.util

import java.io.Serializable

data class BaseInfoConfigBean(val code: String, val domain_default: String, val privacy_url: String, val user_agreement_url: String) : Serializable
