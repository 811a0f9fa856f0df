// Stand-in for com.app.hubert.guide.listener.OnGuideChangedListener (NewbieGuide, not served by any registry here).
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
