/*
 * Declares no members, so an instance holds no state beyond its identity.
 */
package com.cyveren.yunclient.entity.mine;

public class CreateAccountBean {

}
