package com.library.zomato.chat;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.BaseActivityEventListener;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.library.zomato.chat.models.ImagePickerPromiseData;
import com.library.zomato.chat.models.ImagePromiseData;
import com.zomato.commons.logging.ZCrashLogger;

import app.utils.Prefs;
import app.analytics.AnalyticsTracker;
import app.chat.ChatManager;
import app.chat.ImageMetadataReader;
import app.imagepicker.ImageCompressor;
import app.imagepicker.ImagePickerHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * React Native bridge module for image picking, image compression, unread counts and chat events.
 * It settles the promises handed over from JS.
 */
public class ReactEventManager extends ReactContextBaseJavaModule implements ImagePickerHandler.PickerListener {
  private static final String E_ACTIVITY_DOES_NOT_EXIST = "E_ACTIVITY_DOES_NOT_EXIST";
  
  private static final String E_FAILED_TO_SHOW_PICKER = "E_FAILED_TO_SHOW_PICKER";
  
  private static final String E_FILE_CREATE_EXCEPTION = "E_FILE_CREATE_EXCEPTION";
  
  private static final String E_NO_IMAGE_DATA_FOUND = "E_NO_IMAGE_DATA_FOUND";
  
  private static final String E_PICKER_CANCELLED = "E_PICKER_CANCELLED";
  
  private static final String KEY_IMAGE_DATA = "image_ref";
  
  private static final String KEY_IMAGE_PATH = "imagePath";
  
  private static final String KEY_IMAGE_PATHS = "imagePaths";
  
  private static final String KEY_ON_IMAGE_SELECTED = "onImageSelected";
  
  private static final String MESSAGE_ACTIVITY_NULL = "getCurrentActivity() is null";
  
  public static final String MESSAGE_IMAGE_COMPRESSION_FAILURE = "Failure in Image Compression";
  
  private static final String MESSAGE_IMAGE_PICKER_CANCELLED = "Image picker was cancelled";
  
  public static final String MESSAGE_IO_EXCEPTION = "IOException in creating Image file";
  
  public static final String MESSAGE_NO_INTENT_AVAILABLE = "No Intent available for MediaStore.ACTION_IMAGE_CAPTURE";
  
  private static ReactEventManager reactEventManager;
  
  private final ActivityEventListener mActivityEventListener = new BaseActivityEventListener() {
      @Override
      public void onActivityResult(Activity param1Activity, int param1Int1, int param1Int2, Intent param1Intent) {
        ReactEventManager.this.imageSelector.onActivityResult(param1Int1, param1Int2, param1Intent);
      }
    };
  
  private Promise imagePickerPromise;
  
  private ImagePickerHandler imageSelector;
  
  private Map<String, Promise> promisesMap = new HashMap<String, Promise>();
  
  public ReactEventManager(ReactApplicationContext paramReactApplicationContext) {
    super(paramReactApplicationContext);
    this.imageSelector = new ImagePickerHandler(this);
    // The static instance always points at the most recently constructed module.
    reactEventManager = this;
    paramReactApplicationContext.addActivityEventListener(this.mActivityEventListener);
  }
  
  public static ReactEventManager getInstance() {
    return reactEventManager;
  }
  
  private void nullifyImagePickerPromise() {
    this.imagePickerPromise = null;
  }

  /**
   * Only the last path component of displayName is kept, so "a/b/c.jpg" becomes cacheDir/c.jpg. If
   * the canonical path still falls outside cacheDir, an IOException is thrown.
   */
  private static File cacheFileFor(File cacheDir, String displayName) throws IOException {
    File file = new File(cacheDir, new File(displayName).getName());
    String base = cacheDir.getCanonicalPath() + File.separator;
    if (!file.getCanonicalPath().startsWith(base))
      throw new IOException("Invalid file name: " + displayName);
    return file;
  }
  
  @ReactMethod
  public void clickPicture(Promise paramPromise) {
    // Stored before the activity check, so onCameraPermissionEnabled can retry with the same
    // promise.
    this.imagePickerPromise = paramPromise;
    if (getReactApplicationContext() != null && getCurrentActivity() != null) {
      getReactApplicationContext().addActivityEventListener(this.mActivityEventListener);
      ChatManager chatManager = ChatManager.getInstance();
      Activity activity = getCurrentActivity();
      chatManager.host.setCurrentActivity(activity);
    } else {
      paramPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "getCurrentActivity() is null");
    } 
  }
  
  @ReactMethod
  public void compressImage(String paramString, Promise paramPromise) {
    if (paramString != null && paramPromise != null) {
      // Keyed by the image path. A second request for the same path replaces the earlier promise,
      // which then never settles.
      this.promisesMap.put(paramString, paramPromise);
      ImageCompressor imageCompressor = this.imageSelector.compressor;
      Objects.requireNonNull(imageCompressor);
      // Compression runs on the shared AsyncTask pool. Its result comes back through
      // onImageDataReceived or onImageDataFailure.
      new ImageCompressor.CompressTask(imageCompressor.listener).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[] { paramString });
    } 
  }
  
  @ReactMethod
  public void conversationUpdated() {
    Prefs.putLong2("last_chat_timestamp", System.currentTimeMillis());
  }
  
  @Override
  public String getName() {
    return "ReactEventManager";
  }
  
  public ActivityEventListener getmActivityEventListener() {
    return this.mActivityEventListener;
  }
  
  @ReactMethod
  public void handlePayLater(String paramString) {
    ChatManager.getInstance().host.setAccessToken(paramString);
  }
  
  @ReactMethod
  public void handleUnreadCount(int paramInt) {
    Intent intent = new Intent("zomato_chat_broadcast_count");
    intent.putExtra("chat_count", paramInt);
    // Local broadcast within the app process, carrying the count under chat_count.
    LocalBroadcastManager.getInstance(ChatManager.getInstance().context).sendBroadcast(intent);
  }
  
  /**
   * Retries the pending capture once the camera permission is granted. It does nothing if no
   * promise is waiting.
   */
  public void onCameraPermissionEnabled() {
    Promise promise = this.imagePickerPromise;
    if (promise != null)
      clickPicture(promise); 
  }
  
  @Override
  public void onImageDataFailure(String paramString1, String paramString2) {
    // Unknown or already-settled keys are ignored. The entry is removed after settling, so each
    // promise is settled once.
    Promise promise = this.promisesMap.get(paramString1);
    if (promise == null)
      return; 
    promise.reject("E_FILE_CREATE_EXCEPTION", paramString2);
    this.promisesMap.remove(paramString1);
  }
  
  @Override
  public void onImageDataReceived(String paramString1, String paramString2, String paramString3) {
    Promise promise = this.promisesMap.get(paramString1);
    if (promise == null)
      return; 
    WritableMap writableMap = new WritableNativeMap();
    writableMap.putString("base", paramString3);
    writableMap.putString("type", paramString2);
    promise.resolve(writableMap);
    this.promisesMap.remove(paramString1);
  }
  
  @Override
  public void onImagePickerCancelled() {
    if (this.imagePickerPromise == null)
      return; 
    this.imagePickerPromise.reject("E_PICKER_CANCELLED", "Image picker was cancelled");
    nullifyImagePickerPromise();
  }
  
  public void onImagePickerFailure(String paramString) {
    if (this.imagePickerPromise == null)
      return; 
    this.imagePickerPromise.reject("E_PICKER_CANCELLED", paramString);
    nullifyImagePickerPromise();
  }
  
  @Override
  public void onImagePickerSelectMediaSuccess(Intent paramIntent) {
    if (this.imagePickerPromise == null)
      return; 
    // The list holds URI strings. A missing list yields an empty result.
    ArrayList<String> arrayList = (ArrayList)paramIntent.getSerializableExtra("selected_media_photo_list");
    WritableMap writableMap = new WritableNativeMap();
    writableMap.putBoolean("onImageSelected", true);
    ReactApplicationContext reactApplicationContext = getReactApplicationContext();
    ArrayList<ImagePickerPromiseData> arrayList1 = new ArrayList();
    if (arrayList != null)
      for (String str : arrayList) {
        try {
          Uri uri = Uri.parse(str);
          InputStream inputStream = reactApplicationContext.getContentResolver().openInputStream(uri);
          if (inputStream != null) {
            ImagePickerPromiseData imagePickerPromiseData;
            ImageMetadataReader.Companion companion = ImageMetadataReader.Companion;
            ContentResolver contentResolver = reactApplicationContext.getContentResolver();
            imagePickerPromiseData = companion.readImageData(contentResolver, uri);
            // The copy is named from the display name, so picks sharing a display name overwrite
            // the same cache file.
            File file = cacheFileFor(reactApplicationContext.getCacheDir(), imagePickerPromiseData.getDisplay_name());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
              // Copies in 1024-byte chunks. read() returns -1 at end of stream, which ends the
              // loop.
              byte[] arrayOfByte = new byte[1024];
              while (true) {
                int i = inputStream.read(arrayOfByte);
                if (i > 0) {
                  fileOutputStream.write(arrayOfByte, 0, i);
                  continue;
                } 
                break;
              } 
              inputStream.close();
              fileOutputStream.flush();
              fileOutputStream.close();
            } catch (Exception exception) {
              ZCrashLogger.logException(exception);
            } 
            double[] arrayOfDouble = ImageMetadataReader.Companion.readGpsCoordinates(inputStream);
            if (arrayOfDouble != null) {
              ImagePromiseData imagePromiseData = imagePickerPromiseData.getImage();
              if (imagePromiseData != null)
                imagePromiseData.setLatitude(arrayOfDouble[0]); 
              imagePromiseData = imagePickerPromiseData.getImage();
              if (imagePromiseData != null)
                imagePromiseData.setLatitude(arrayOfDouble[1]); 
            } 
            imagePickerPromiseData.setImage_path(file.getPath());
            arrayList1.add(imagePickerPromiseData);
          } 
        } catch (Exception exception) {
          ZCrashLogger.logException(exception);
        } 
      }  
    // Only the first successfully read image is returned to JS, as its path plus a JSON copy of
    // its data.
    if (arrayList1.size() > 0) {
      // Doubles are written through BigDecimal.valueOf, which takes Double.toString's digits, and
      // only @Expose fields are included.
      Gson gson = (new GsonBuilder()).registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
            @Override
            public JsonElement serialize(Double param1Double, Type param1Type, JsonSerializationContext param1JsonSerializationContext) {
              return new JsonPrimitive(BigDecimal.valueOf(param1Double.doubleValue()));
            }
          }).excludeFieldsWithoutExposeAnnotation().create();
      writableMap.putString("imagePath", arrayList1.get(0).getImage_path());
      writableMap.putString("image_ref", gson.toJson(arrayList1.get(0)));
    } 
    // The promise resolves even when no image could be read. In that case only onImageSelected is
    // set.
    this.imagePickerPromise.resolve(writableMap);
    nullifyImagePickerPromise();
  }
  
  @Override
  public void onImagePickerSuccess(String paramString) {
    if (this.imagePickerPromise == null)
      return; 
    WritableMap writableMap = new WritableNativeMap();
    writableMap.putBoolean("onImageSelected", true);
    writableMap.putString("imagePath", paramString);
    this.imagePickerPromise.resolve(writableMap);
    nullifyImagePickerPromise();
  }
  
  /**
   * Same flow as clickPicture. The result arrives through onImagePickerSelectMediaSuccess.
   */
  @ReactMethod
  public void openSelectMedia(Promise paramPromise) {
    this.imagePickerPromise = paramPromise;
    if (getReactApplicationContext() != null && getCurrentActivity() != null) {
      getReactApplicationContext().addActivityEventListener(this.mActivityEventListener);
      Activity activity = getCurrentActivity();
      ChatManager.getInstance().host.setCurrentActivity(activity);
    } else {
      paramPromise.reject("E_ACTIVITY_DOES_NOT_EXIST", "getCurrentActivity() is null");
    } 
  }
  
  @ReactMethod
  public void trackJumbo(String paramString) {
    AnalyticsTracker.processJson(paramString);
  }
}
