/*
 * Declares an empty class with no members or behaviour.
 */
package app.preferences

class PrefDefaults
