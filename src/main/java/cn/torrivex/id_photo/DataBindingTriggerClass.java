package cn.torrivex.id_photo;

/**
 * DataBinding触发类
 */
public class DataBindingTriggerClass{
}
