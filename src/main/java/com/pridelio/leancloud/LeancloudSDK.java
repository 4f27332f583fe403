/*
 * Wraps the LeanCloud SDK for a game: initialization, analytics session hooks, online config
 * lookup, third-party login, and reading and writing objects by class name and object id. init
 * must run first, because it stores the Activity in the shared static field that the analytics and
 * config calls pass to the SDK. Results of the background calls reach the caller only through the
 * four callback interfaces declared at the end. Each of them reports a success flag plus a user,
 * an object or a text.
 */
package com.pridelio.leancloud;

import android.app.Activity;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVObject;
import com.avos.avoscloud.AVOnlineConfigureListener;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.avos.avoscloud.GetCallback;
import com.avos.avoscloud.LogInCallback;
import com.avos.avoscloud.SaveCallback;

import java.util.Map;

import org.json.JSONObject;

public class LeancloudSDK{

    /**
     * Set by init and read by onPause, onResume and both getConfigParams overloads; it is null
     * until init runs.
     */
    public static Activity mActivity;
    
    public static void init(Activity activity, String channel,String appid, String appKey){
    	mActivity = activity;
    	AVOSCloud.initialize(activity, appid, appKey);
    	AVAnalytics.setAppChannel(channel);
    	AVAnalytics.setAnalyticsEnabled(true);
    	// The session continue time is 1000*60 = 60000 ms, which is one minute.
    	AVAnalytics.setSessionContinueMillis(1000*60);
    }
    
    public static void onPause(){
        AVAnalytics.onPause(mActivity);
    }
    
    public static void onResume(){
    	AVAnalytics.onResume(mActivity);
    }
    
    public static void getConfigParams(final String paramsKey, final ResultBack resultBack ){
    	
    	// The listener is registered before updateOnlineConfig so that it is in place when the
    	// fresh data arrives. It then reads paramsKey and hands the value to resultBack.
    	AVAnalytics.setOnlineConfigureListener(new AVOnlineConfigureListener() {
            public void onDataReceived(JSONObject data) {
            	String value = AVAnalytics.getConfigParams(mActivity, paramsKey);
            	resultBack.valueResult(value);
            }
        });
    	
    	AVAnalytics.updateOnlineConfig(mActivity);
   
    }
    
    /**
     * Reads paramsKey at once without requesting an update, so it returns whatever config the SDK
     * already holds.
     */
    public static String getConfigParams(String paramsKey){
        
        return AVAnalytics.getConfigParams(mActivity, paramsKey);
   
    }
    
    public static void logIn(Map<String, Object> map,String platform, final logInSuccessCallback callback){

        // map holds the platform auth data. The callback gets true with the user on success; on
        // failure it gets false after the stack trace is printed, with whatever user the SDK
        // passed.
        AVUser.loginWithAuthData(map, platform , new LogInCallback<AVUser>(){
            @Override
            public void done(AVUser user, AVException exception){
                if(exception == null){

                    callback.completed(true,user);
                }else{
                    exception.printStackTrace();
                    
                    callback.completed(false,user);
                    
                }
            }
        });
    }
    
    public static void pullUserPurchaseData(String objectId,String className, final pullDataCallback callback){
        AVQuery<AVObject> query = new AVQuery<AVObject>(className);
        // Fetches one object by id in the background; on an error the callback receives false and
        // null.
        query.getInBackground(objectId, new GetCallback<AVObject>(){
            @Override
            public void done(AVObject object, AVException exception){
                if(exception == null){
                    
                    callback.completed(true, object);

                }else {

                    callback.completed(false, null);
                }
            }
        });

    }
    
    public static void pushUserPurchaseData(String objectId,String className,String dataString){
        // Builds a reference to an existing object by id without fetching it, so only the fields
        // put below are sent.
        AVObject gameData = AVObject.createWithoutData(className, objectId);
        
        // Only the name field of the JSON text is copied. If dataString does not parse or has no
        // name, the error is dropped and the save still runs without it.
        try{
            JSONObject json = new JSONObject(dataString);
            String name = json.getString("name");
            gameData.put("name", name);
        }catch(Exception e){
            
        }
        
        try{
            // save, unlike the saveInBackground calls elsewhere, does not return until the call
            // completes, so the caller waits on it.
            gameData.save();
        }catch (AVException e){

            e.printStackTrace();
        }

    }
    
    public static void logOut(){
    	
    	AVUser.logOut();
    	
    }
    
    public static void bindingPlatform(String platform){
    }
    
    /**
     * Creates a new object holding userName, then writes its id into GameDataObjectId on the _User
     * object with id userObjectId. That link is saved in the background, and the callback does not
     * wait for it.
     */
    public static void createPurchaseObjcetId(final String userObjectId,final String className,String userName,final updateDataCallback callback){
        final AVObject gameData = new AVObject(className);
        gameData.put("userName", userName);
        gameData.saveInBackground(new SaveCallback(){
            @Override
            public void done(AVException exception){
                if(exception == null){
                    // The object id exists only after the save succeeds, which is why the link to
                    // the user is made inside this callback.
                    String saveId =gameData.getObjectId();
                    AVObject user = AVObject.createWithoutData("_User", userObjectId);
                    user.put("GameDataObjectId", saveId);
                    user.saveInBackground();//绑定Id
                    
                    callback.completed(true,saveId);
                    
                }else{
                    callback.completed(false,exception.getMessage());
                }
            }
        });
    }
    
    /**
     * Sets a single string field on an existing object found by id. Success sends a fixed message;
     * failure sends the exception message.
     */
    public static void updateUserData(String objectId,String className,String key,String value,final updateDataCallback callback){
        AVObject gameData = AVObject.createWithoutData(className, objectId);
        gameData.put(key, value);
        gameData.saveInBackground(new SaveCallback(){
            @Override
            public void done(AVException exception){
                if(exception == null){

                    callback.completed(true,"更新成功");
                }else{
                    
                    callback.completed(false,exception.getMessage());
                }
            }
        });
    }
    
    public interface ResultBack{
        public void valueResult(String value);
    }
    
    public interface logInSuccessCallback{
        public void completed(boolean result, AVUser user);
    }
    
    public interface pullDataCallback{
        public void completed(boolean result, AVObject gameData);
    }
    
    /**
     * The text is a new object id, a fixed success message or an error message, depending on which
     * method calls it.
     */
    public interface updateDataCallback{
        public void completed(boolean result,String toast);
    }
    
}
