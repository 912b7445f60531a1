/*
 * Declares an empty class with no fields or methods, so it reads no metadata.
 */
package mediamanager.meta;

public class FLACmeta {
}
