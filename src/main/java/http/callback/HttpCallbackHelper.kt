/*
 * Declares an empty class with no members.
 */
package http.callback

class HttpCallbackHelper
