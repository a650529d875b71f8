// From the npm package react-native-blob-util 0.25.1 (android/src/main/java/com/ReactNativeBlobUtil/Utils/FileProvider.java; MIT licence), unchanged below this line.
package com.ReactNativeBlobUtil.Utils;

public class FileProvider extends androidx.core.content.FileProvider {
}
