package com.cyveren.yunclient.entity.mall;

//注意，并不是服务器返回的bean

public class ItemStatusBean {
}
