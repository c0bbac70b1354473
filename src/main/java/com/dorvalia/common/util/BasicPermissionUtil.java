/*
 * Declares no members, so it holds no state or behaviour yet.
 */
package com.dorvalia.common.util;

public class BasicPermissionUtil {
}
