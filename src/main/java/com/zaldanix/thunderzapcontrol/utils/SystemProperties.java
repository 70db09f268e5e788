/*
 * Reads an Android system property by loading android.os.SystemProperties through the context's
 * class loader and calling its static get(String) by reflection.
 */
package com.zaldanix.thunderzapcontrol.utils;

import android.content.Context;

import java.lang.reflect.Method;

public class SystemProperties {
    public static String getSystemProperty(Context context,
                                           String propName)  {
        String lvReturn = "";
        try
        {
            ClassLoader cl = context.getClassLoader();
            @SuppressWarnings("rawtypes")
            Class SystemProperties = cl.loadClass("android.os.SystemProperties");
            //Parameters Types
            @SuppressWarnings("rawtypes")
            Class[] paramTypes= new Class[1];
            paramTypes[0]= String.class;
            Method get = SystemProperties.getMethod("get",paramTypes);
            //Parameters
            Object[] params= new Object[1];
            params[0]= new String(propName);
            // get is static, so the Class object passed as the receiver is ignored.
            lvReturn = (String) get.invoke(SystemProperties, params);
        }
        catch(IllegalArgumentException iAE)
        {
            // This is rethrown so that getSystemProp can log it; any other failure, such as a
            // missing class or method, yields an empty string.
            throw iAE;
        }
        catch (Exception e)
        {
            lvReturn = "";
        }
        return lvReturn;
    }

}
