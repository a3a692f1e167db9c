/*
 * Empty final class with no fields, methods or behavior.
 */
package cn.torrivex.id_photo.base;

public final class MyApplication_ComponentTreeDeps {
}
