/*
 * Holds one PermissionCallback as a read-only property, set when constructed.
 */
package unnamed

class PermissionRequest(val callback: PermissionCallback)
