/*
 * Lists data binding property ids; only the catch-all id zero exists.
 */
package cn.torrivex.id_photo;

/**
 * DataBinding 桥梁类
 */
public class BR {
  public static final int _all = 0;
}
