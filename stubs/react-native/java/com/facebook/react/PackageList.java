// Stand-in for com.facebook.react.PackageList, which React Native's build tooling generates from the
// autolinked npm packages. These are the autolinked packages the app uses: react-native-splash-screen and
// react-native-wechat-lib (react-native-blob-util is used only for its FileProvider, no module).
package com.facebook.react;

import com.wechatlib.WeChatLibPackage;
import java.util.ArrayList;
import java.util.Arrays;
import org.devio.rn.splashscreen.SplashScreenReactPackage;

public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {}

  public ArrayList<ReactPackage> getPackages() {
    // The generated list starts with MainReactPackage; this one has none.
    return new ArrayList<>(Arrays.<ReactPackage>asList(new SplashScreenReactPackage(), new WeChatLibPackage()));
  }
}
