/*
 * Checked exception that carries a server-side error code as a String alongside the message.
 */
package renvodor.com.app.exception;

import androidx.annotation.Nullable;

import renvodor.com.entity.response.BaseResponse;

/**
 * 服务器code码错误异常
 */
public class ServerCodeErrorException extends Exception
{
    private String errorCode;
    
    public ServerCodeErrorException(BaseResponse response)
    {
        // Copies the code and message from the response; a null response throws
        // NullPointerException here.
        this(response.getCode(), response.getMessage());
    }
    
    public ServerCodeErrorException(String errorCode, String message)
    {
        super(message);
        this.errorCode = errorCode;
    }
    
    public String getCode()
    {
        return errorCode;
    }
    
    @Nullable
    @Override
    public String getMessage()
    {
        return super.getMessage();
    }
}
