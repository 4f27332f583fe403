// Stand-in for LeanCloud's online config listener.
package com.avos.avoscloud;

import org.json.JSONObject;

public interface AVOnlineConfigureListener {
    void onDataReceived(JSONObject data);
}
