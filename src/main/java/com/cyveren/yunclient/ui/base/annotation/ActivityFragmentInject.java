/*
 * Runtime-retained class annotation that carries a layout resource id, which defaults to -1 when
 * unset, and a boolean isOpenEventBus flag.
 */
package com.cyveren.yunclient.ui.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)//注解作用范围 TYPE表示作用于类或接口上
@Retention(RetentionPolicy.RUNTIME)//声明周期 RUNTIME运行期间
public @interface ActivityFragmentInject {
    //注意每个注解的属性后要加()
    //1、int类型的contentViewId
    //2、boolean类型的isOpenEventBus
    int contentViewId() default -1;
    /**
     * Defaults to false, so any type that omits it leaves the flag off.
     */
    boolean isOpenEventBus() default false;
}
