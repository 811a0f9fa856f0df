package com.selrivia.ledong.tiyu.bean.struct;

/**
 * A named function with one parameter and no result, registered with FunctionManager.
 */
public abstract class FunctionWithParamNoResult<Param> {

    public final String functionName;

    public FunctionWithParamNoResult(String functionName) {
        this.functionName = functionName;
    }

    public abstract void function(Param param);
}
