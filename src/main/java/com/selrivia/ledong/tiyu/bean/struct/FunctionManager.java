package com.selrivia.ledong.tiyu.bean.struct;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the named functions that screens register, so one screen can call another by name.
 * A later registration under the same name replaces the earlier one.
 */
public class FunctionManager {

    private static final String TAG = "FunctionManager";
    private static FunctionManager instance;

    private final Map<String, FunctionWithParamNoResult> functions = new HashMap<>();

    private FunctionManager() {
    }

    public static synchronized FunctionManager getInstance() {
        if (instance == null) {
            instance = new FunctionManager();
        }
        return instance;
    }

    public void addFunction(FunctionWithParamNoResult function) {
        functions.put(function.functionName, function);
    }

    // Removes the function only while it is still the one registered under its name.
    public void removeFunction(FunctionWithParamNoResult function) {
        if (functions.get(function.functionName) == function) {
            functions.remove(function.functionName);
        }
    }

    public void removeAllFunctions() {
        functions.clear();
    }

    // Calls the function registered under name; a name with nothing registered is only logged.
    @SuppressWarnings("unchecked")
    public <Param> void invokeFunction(String name, Param param) {
        FunctionWithParamNoResult<Param> function = functions.get(name);
        if (function == null) {
            Log.w(TAG, "no function registered as " + name);
            return;
        }
        function.function(param);
    }
}
