package com.daldalin.fuc.markdownview.js;

/**
 * 用于js和md混合编辑
 */
public interface JavaScript {

    /**
     * 把当前方法的实例转化为Html语言返回
     *
     * @return
     */
    public String toHTML();
}
