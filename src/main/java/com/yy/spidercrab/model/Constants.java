/*
 * Declares no members; implementing it adds nothing to a class.
 */
package com.yy.spidercrab.model;

public interface Constants {
}
