/*
 * Annotation type holding integer codes 1 to 5 for account and password input errors.
 */
package com.syverex.la.main.modules.login;

public @interface LogiErrorDef{
    int ACCOUNT_IS_EMPTY = 1;
    int ACCOUNT_CONTAIN_CHINESE = 2;
    int ACCOUNT_LENGTH_ERROR = 3;
    int PASSWORD_IS_EMPTY = 4;
    int PASSWORD_LENGTH_ERROR = 5;
}
