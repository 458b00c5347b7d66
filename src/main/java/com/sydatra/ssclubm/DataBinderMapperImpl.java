/*
 * Maps this app's data-binding layouts to their generated binding classes and back. Three tables
 * must stay in step: INTERNAL_LAYOUT_ID_LOOKUP turns a resource layout id into a local number from
 * 1 to 17, the switch in getDataBinder turns that number into a binding after checking the root
 * view's tag, and InnerLayoutIdLookup turns a tag string back into the resource id. To add a
 * layout, add a constant, a put in the static block, a switch case with its tag string, and a tag
 * entry in InnerLayoutIdLookup. A null result means the layout is not handled here.
 */
package com.sydatra.ssclubm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.sydatra.mz.ActivityDragPhotoBinding;
import com.sydatra.mz.ActivityPublishWarmTalkBinding;
import com.sydatra.mz.ActivityVideoOrImageScanBinding;
import com.sydatra.mz.ActivityVideoPlayBinding;
import com.sydatra.mz.ActivityWebViewBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import com.sydatra.mz.FragmentChatBinding;
import com.sydatra.mz.FragmentSearchHistoryHotBinding;
import com.sydatra.mz.FragmentUserListBinding;
import com.sydatra.mz.FragmentVideoOrImageScanBinding;
import com.sydatra.mz.ViewChargeDiamondBinding;
import com.sydatra.mz.ViewChatKeyboardBinding;
import com.sydatra.mz.ViewChatUserInfoCardBinding;
import com.sydatra.mz.ViewFuncEmoticonBinding;
import com.sydatra.mz.ViewGiftBoardBinding;
import com.sydatra.mz.ViewGiftBoardItemBinding;
import com.sydatra.mz.ViewGiftPanelBinding;
import com.sydatra.mz.ViewPublishWarmTalkKeyboardBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, and
   * getDataBinder treats 0 as "not one of ours". A layout given the value 0 would never be bound.
   */
  private static final int LAYOUT_ACTIVITYDRAGPHOTO = 1;

  private static final int LAYOUT_ACTIVITYPUBLISHWARMTALK = 2;

  private static final int LAYOUT_ACTIVITYVIDEOORIMAGESCAN = 3;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 4;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 5;

  private static final int LAYOUT_FRAGMENTCHAT = 6;

  private static final int LAYOUT_FRAGMENTSEARCHHISTORYHOT = 7;

  private static final int LAYOUT_FRAGMENTUSERLIST = 8;

  private static final int LAYOUT_FRAGMENTVIDEOORIMAGESCAN = 9;

  private static final int LAYOUT_VIEWCHARGEDIAMOND = 10;

  private static final int LAYOUT_VIEWCHATKEYBOARD = 11;

  private static final int LAYOUT_VIEWCHATUSERINFOCARD = 12;

  private static final int LAYOUT_VIEWFUNCEMOTICON = 13;

  private static final int LAYOUT_VIEWGIFTBOARD = 14;

  private static final int LAYOUT_VIEWGIFTBOARDITEM = 15;

  private static final int LAYOUT_VIEWGIFTPANEL = 16;

  private static final int LAYOUT_VIEWPUBLISHWARMTALKKEYBOARD = 17;

  /**
   * The initial capacity of 17 matches the number of layouts put into the table below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Filled once when the class loads, before any getDataBinder call can read it. Each resource
    // id appears once, so each maps to exactly one local number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_drag_photo, LAYOUT_ACTIVITYDRAGPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_warm_talk, LAYOUT_ACTIVITYPUBLISHWARMTALK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_or_image_scan, LAYOUT_ACTIVITYVIDEOORIMAGESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_history_hot, LAYOUT_FRAGMENTSEARCHHISTORYHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_list, LAYOUT_FRAGMENTUSERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_or_image_scan, LAYOUT_FRAGMENTVIDEOORIMAGESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_charge_diamond, LAYOUT_VIEWCHARGEDIAMOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_keyboard, LAYOUT_VIEWCHATKEYBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_chat_user_info_card, LAYOUT_VIEWCHATUSERINFOCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_func_emoticon, LAYOUT_VIEWFUNCEMOTICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_board, LAYOUT_VIEWGIFTBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_board_item, LAYOUT_VIEWGIFTBOARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_gift_panel, LAYOUT_VIEWGIFTPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_publish_warm_talk_keyboard, LAYOUT_VIEWPUBLISHWARMTALKKEYBOARD);
  }

  /**
   * Returns a new list with one entry, the mapper for the library's base adapters. The data
   * binding framework also consults that mapper, so a null from this class does not by itself mean
   * that no binding exists.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId yields 0, which skips the whole block and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The inflated root must carry the layout tag. A null tag throws here, before any switch
      // case runs, rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag "layout/<layout name>_0" for its own layout. For example, a
      // layoutId of R.layout.fragment_chat gives local number 6, and the tag must equal
      // "layout/fragment_chat_0" for a FragmentChatBinding to be built.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYDRAGPHOTO: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match instead of throwing ClassCastException.
          if("layout/activity_drag_photo_0".equals(tag)) {
            return new ActivityDragPhotoBinding(component, view);
          }
          // A non-null tag that names a different layout or variant ends in this exception. The
          // exception message includes the tag that was received.
          throw new IllegalArgumentException("The tag for activity_drag_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHWARMTALK: {
          if("layout/activity_publish_warm_talk_0".equals(tag)) {
            return new ActivityPublishWarmTalkBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_warm_talk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOORIMAGESCAN: {
          if("layout/activity_video_or_image_scan_0".equals(tag)) {
            return new ActivityVideoOrImageScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_or_image_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEOPLAY: {
          if("layout/activity_video_play_0".equals(tag)) {
            return new ActivityVideoPlayBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAT: {
          if("layout/fragment_chat_0".equals(tag)) {
            return new FragmentChatBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHHISTORYHOT: {
          if("layout/fragment_search_history_hot_0".equals(tag)) {
            return new FragmentSearchHistoryHotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_history_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERLIST: {
          if("layout/fragment_user_list_0".equals(tag)) {
            return new FragmentUserListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOORIMAGESCAN: {
          if("layout/fragment_video_or_image_scan_0".equals(tag)) {
            return new FragmentVideoOrImageScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_or_image_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHARGEDIAMOND: {
          if("layout/view_charge_diamond_0".equals(tag)) {
            return new ViewChargeDiamondBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_charge_diamond is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATKEYBOARD: {
          if("layout/view_chat_keyboard_0".equals(tag)) {
            return new ViewChatKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_keyboard is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHATUSERINFOCARD: {
          if("layout/view_chat_user_info_card_0".equals(tag)) {
            return new ViewChatUserInfoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_chat_user_info_card is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWFUNCEMOTICON: {
          if("layout/view_func_emoticon_0".equals(tag)) {
            return new ViewFuncEmoticonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_func_emoticon is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOARD: {
          if("layout/view_gift_board_0".equals(tag)) {
            return new ViewGiftBoardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_board is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTBOARDITEM: {
          if("layout/view_gift_board_item_0".equals(tag)) {
            return new ViewGiftBoardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_board_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGIFTPANEL: {
          if("layout/view_gift_panel_0".equals(tag)) {
            return new ViewGiftPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_gift_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPUBLISHWARMTALKKEYBOARD: {
          if("layout/view_publish_warm_talk_keyboard_0".equals(tag)) {
            return new ViewPublishWarmTalkKeyboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_publish_warm_talk_keyboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is absent from INTERNAL_LAYOUT_ID_LOOKUP. Every known id
    // either returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout is built from a view array here. For a known id, only the first view's tag is
    // checked: a null tag throws, and any other tag falls through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Reverse of the binding lookup. For example, "layout/view_gift_panel_0" yields
    // R.layout.view_gift_panel, and any string not in the table yields null, which becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name ("_all"). SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the single BR id name, kept in a nested class so the table is built only when
   * convertBrIdToString first touches it.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * Tag-to-layout table used by getLayoutId. Its keys must match the tag strings compared in
   * getDataBinder's switch, or a layout would bind but not resolve back from its tag.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/activity_drag_photo_0", com.sydatra.ssclubm.R.layout.activity_drag_photo);
      sKeys.put("layout/activity_publish_warm_talk_0", com.sydatra.ssclubm.R.layout.activity_publish_warm_talk);
      sKeys.put("layout/activity_video_or_image_scan_0", com.sydatra.ssclubm.R.layout.activity_video_or_image_scan);
      sKeys.put("layout/activity_video_play_0", com.sydatra.ssclubm.R.layout.activity_video_play);
      sKeys.put("layout/activity_web_view_0", com.sydatra.ssclubm.R.layout.activity_web_view);
      sKeys.put("layout/fragment_chat_0", com.sydatra.ssclubm.R.layout.fragment_chat);
      sKeys.put("layout/fragment_search_history_hot_0", com.sydatra.ssclubm.R.layout.fragment_search_history_hot);
      sKeys.put("layout/fragment_user_list_0", com.sydatra.ssclubm.R.layout.fragment_user_list);
      sKeys.put("layout/fragment_video_or_image_scan_0", com.sydatra.ssclubm.R.layout.fragment_video_or_image_scan);
      sKeys.put("layout/view_charge_diamond_0", com.sydatra.ssclubm.R.layout.view_charge_diamond);
      sKeys.put("layout/view_chat_keyboard_0", com.sydatra.ssclubm.R.layout.view_chat_keyboard);
      sKeys.put("layout/view_chat_user_info_card_0", com.sydatra.ssclubm.R.layout.view_chat_user_info_card);
      sKeys.put("layout/view_func_emoticon_0", com.sydatra.ssclubm.R.layout.view_func_emoticon);
      sKeys.put("layout/view_gift_board_0", com.sydatra.ssclubm.R.layout.view_gift_board);
      sKeys.put("layout/view_gift_board_item_0", com.sydatra.ssclubm.R.layout.view_gift_board_item);
      sKeys.put("layout/view_gift_panel_0", com.sydatra.ssclubm.R.layout.view_gift_panel);
      sKeys.put("layout/view_publish_warm_talk_keyboard_0", com.sydatra.ssclubm.R.layout.view_publish_warm_talk_keyboard);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
