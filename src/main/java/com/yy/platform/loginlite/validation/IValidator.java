package com.yy.platform.loginlite.validation;

import sdk.login.lite.validation.result.ValidationResult;

/**
 * 处理验证的接口
 */
public interface IValidator {
    /**
     * 该处理器处理的验证类型
     *
     * @return 该处理器处理的验证类型
     */
    ValidationType handleType();

    /**
     * 开始验证
     *
     * @param key input
     * @return 验证的结果
     */
    ValidationResult validate(String key);
}
