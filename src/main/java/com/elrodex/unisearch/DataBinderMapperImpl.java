/*
 * Maps Android data-binding layouts to their binding classes, in both directions. getDataBinder
 * takes a layout resource id and a root view. It converts the resource id to a small local id
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag string, and constructs the
 * matching binding. getLayoutId goes the other way, from a tag string to a resource id, through
 * InnerLayoutIdLookup. convertBrIdToString turns binding-variable ids into names through
 * InnerBrLookup. All three tables are static, filled once in static initializers when their class
 * loads, and only read afterwards.
 */
package com.elrodex.unisearch;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrodex.unisearch.databinding.ActivityAboutBindingImpl;
import com.elrodex.unisearch.databinding.ActivityConversationBindingImpl;
import com.elrodex.unisearch.databinding.ActivityDanmakuBindingImpl;
import com.elrodex.unisearch.databinding.ActivityDownLoadHistoryBindingImpl;
import com.elrodex.unisearch.databinding.ActivityEverybodySearchBindingImpl;
import com.elrodex.unisearch.databinding.ActivityFirstBindingImpl;
import com.elrodex.unisearch.databinding.ActivityHotTitleBindingImpl;
import com.elrodex.unisearch.databinding.ActivityLoginBindingImpl;
import com.elrodex.unisearch.databinding.ActivityMainBindingImpl;
import com.elrodex.unisearch.databinding.ActivitySettingBindingImpl;
import com.elrodex.unisearch.databinding.ActivityVipBindingImpl;
import com.elrodex.unisearch.databinding.ActivityWebBindingImpl;
import com.elrodex.unisearch.databinding.ActivityWritingBindingImpl;
import com.elrodex.unisearch.databinding.DialogCreateFailBindingImpl;
import com.elrodex.unisearch.databinding.DialogLoadingBindingImpl;
import com.elrodex.unisearch.databinding.DialogPrivacyBindingImpl;
import com.elrodex.unisearch.databinding.DialogVipBindingImpl;
import com.elrodex.unisearch.databinding.DialogdoublefunctionBindingImpl;
import com.elrodex.unisearch.databinding.FragmentAdviserBindingImpl;
import com.elrodex.unisearch.databinding.FragmentHomeBindingImpl;
import com.elrodex.unisearch.databinding.FragmentMyBindingImpl;
import com.elrodex.unisearch.databinding.FragmentToolBindingImpl;
import com.elrodex.unisearch.databinding.IncludeBaseTitleBindingImpl;
import com.elrodex.unisearch.databinding.ItemAdviserListBindingImpl;
import com.elrodex.unisearch.databinding.ItemConversationChatBindingImpl;
import com.elrodex.unisearch.databinding.ItemHistoryBindingImpl;
import com.elrodex.unisearch.databinding.ItemHomeBindingImpl;
import com.elrodex.unisearch.databinding.ItemHotTitleBindingImpl;
import com.elrodex.unisearch.databinding.ItemMyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements the DataBinderMapper contract for this module's own layouts. Every method returns
 * null or 0 for ids and tags it does not know, rather than throwing. collectDependencies names one
 * further mapper to cover the rest.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids only need to be distinct and greater than zero. Zero is what
   * INTERNAL_LAYOUT_ID_LOOKUP.get returns for a missing key, so a layout mapped to 0 would be
   * treated as unknown. The values are not contiguous: 4, 16 and 27 are never assigned.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  private static final int LAYOUT_ACTIVITYCONVERSATION = 2;

  private static final int LAYOUT_ACTIVITYDANMAKU = 3;

  /**
   * Jumps from 3 to 5. Nothing uses the value 4, and the switch in getDataBinder only matches on
   * the named constants, so the gap has no effect.
   */
  private static final int LAYOUT_ACTIVITYDOWNLOADHISTORY = 5;

  private static final int LAYOUT_ACTIVITYEVERYBODYSEARCH = 6;

  private static final int LAYOUT_ACTIVITYFIRST = 7;

  private static final int LAYOUT_ACTIVITYHOTTITLE = 8;

  private static final int LAYOUT_ACTIVITYLOGIN = 9;

  private static final int LAYOUT_ACTIVITYMAIN = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYVIP = 12;

  private static final int LAYOUT_ACTIVITYWEB = 13;

  private static final int LAYOUT_ACTIVITYWRITING = 14;

  private static final int LAYOUT_DIALOGCREATEFAIL = 15;

  /**
   * Jumps from 15 to 17, leaving 16 unused, like the gap before LAYOUT_ACTIVITYDOWNLOADHISTORY.
   */
  private static final int LAYOUT_DIALOGLOADING = 17;

  private static final int LAYOUT_DIALOGPRIVACY = 18;

  private static final int LAYOUT_DIALOGVIP = 19;

  private static final int LAYOUT_DIALOGDOUBLEFUNCTION = 20;

  private static final int LAYOUT_FRAGMENTADVISER = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTMY = 23;

  private static final int LAYOUT_FRAGMENTTOOL = 24;

  private static final int LAYOUT_INCLUDEBASETITLE = 25;

  private static final int LAYOUT_ITEMADVISERLIST = 26;

  /**
   * Jumps from 26 to 28, leaving 27 unused. Any new layout can take a free value as long as it
   * stays positive and unique.
   */
  private static final int LAYOUT_ITEMCONVERSATIONCHAT = 28;

  private static final int LAYOUT_ITEMHISTORY = 29;

  private static final int LAYOUT_ITEMHOME = 30;

  private static final int LAYOUT_ITEMHOTTITLE = 31;

  /**
   * The highest local id. Each constant here needs both a put in the static block below and a case
   * in getDataBinder, or its layout is never bound.
   */
  private static final int LAYOUT_ITEMMY = 32;

  /**
   * The capacity of 32 covers the 29 puts below. More entries still work, because
   * SparseIntArray grows as needed.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(32);

  static {
    // Keys are R.layout resource ids and values are the local ids above. A repeated key would
    // overwrite the earlier entry. That is why each resource id appears exactly once.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conversation, LAYOUT_ACTIVITYCONVERSATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_danmaku, LAYOUT_ACTIVITYDANMAKU);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_down_load_history, LAYOUT_ACTIVITYDOWNLOADHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_everybody_search, LAYOUT_ACTIVITYEVERYBODYSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_first, LAYOUT_ACTIVITYFIRST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hot_title, LAYOUT_ACTIVITYHOTTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_writing, LAYOUT_ACTIVITYWRITING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_fail, LAYOUT_DIALOGCREATEFAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip, LAYOUT_DIALOGVIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialogdoublefunction, LAYOUT_DIALOGDOUBLEFUNCTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adviser, LAYOUT_FRAGMENTADVISER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool, LAYOUT_FRAGMENTTOOL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_title, LAYOUT_INCLUDEBASETITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adviser_list, LAYOUT_ITEMADVISERLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conversation_chat, LAYOUT_ITEMCONVERSATIONCHAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home, LAYOUT_ITEMHOME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_title, LAYOUT_ITEMHOTTITLE);
        // This is the 29th put, so the table holds 29 layouts, matching the 29 cases in the
        // single-view getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my, LAYOUT_ITEMMY);
  }

  /**
   * Builds the binding for a layout whose root is a single view. Returns null when layoutId is not
   * one of the 29 layouts listed above, so the caller can try another mapper.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. For example, a layout id from another module
    // gives 0, so the whole switch is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. A known layout whose root has no tag is an error, so it
      // throws rather than returning null the way an unknown layout does.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact literal of the form "layout/<name>_0". A
      // mismatch throws instead of falling through. For example, layoutId R.layout.activity_main
      // with a root tagged "layout/activity_about_0" gives local id 10, fails the equals in that
      // case, and raises IllegalArgumentException naming activity_main.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is checked with equals on the constant, so a tag that is not a String
          // simply fails the comparison and takes the throw path.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONVERSATION: {
          if ("layout/activity_conversation_0".equals(tag)) {
            return new ActivityConversationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_conversation is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDANMAKU: {
          if ("layout/activity_danmaku_0".equals(tag)) {
            return new ActivityDanmakuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_danmaku is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOWNLOADHISTORY: {
          if ("layout/activity_down_load_history_0".equals(tag)) {
            return new ActivityDownLoadHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_down_load_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEVERYBODYSEARCH: {
          if ("layout/activity_everybody_search_0".equals(tag)) {
            return new ActivityEverybodySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_everybody_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRST: {
          if ("layout/activity_first_0".equals(tag)) {
            return new ActivityFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTTITLE: {
          if ("layout/activity_hot_title_0".equals(tag)) {
            return new ActivityHotTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWRITING: {
          if ("layout/activity_writing_0".equals(tag)) {
            return new ActivityWritingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_writing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATEFAIL: {
          if ("layout/dialog_create_fail_0".equals(tag)) {
            return new DialogCreateFailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_fail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIP: {
          if ("layout/dialog_vip_0".equals(tag)) {
            return new DialogVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDOUBLEFUNCTION: {
          if ("layout/dialogdoublefunction_0".equals(tag)) {
            return new DialogdoublefunctionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialogdoublefunction is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADVISER: {
          if ("layout/fragment_adviser_0".equals(tag)) {
            return new FragmentAdviserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_adviser is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOL: {
          if ("layout/fragment_tool_0".equals(tag)) {
            return new FragmentToolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool is invalid. Received: " + tag);
        }
        // include_base_title is the one layout whose binding constructor takes a View array. A
        // single root is wrapped in a one-element array so both getDataBinder overloads reach the
        // same constructor.
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            // The array built here holds only the root view passed in. The multi-view overload
            // below passes its caller's full array instead.
            return new IncludeBaseTitleBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADVISERLIST: {
          if ("layout/item_adviser_list_0".equals(tag)) {
            return new ItemAdviserListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_adviser_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONVERSATIONCHAT: {
          if ("layout/item_conversation_chat_0".equals(tag)) {
            return new ItemConversationChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_conversation_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOME: {
          if ("layout/item_home_0".equals(tag)) {
            return new ItemHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTTITLE: {
          if ("layout/item_hot_title_0".equals(tag)) {
            return new ItemHotTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMY: {
          if ("layout/item_my_0".equals(tag)) {
            return new ItemMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup misses. Every local id stored in the table has a case that
    // either returns a binding or throws.
    return null;
  }

  /**
   * Binds a layout inflated as several root views. Of the 29 layouts, only include_base_title is
   * handled this way.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before anything else, so the read of views[0] below
    // always has an element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same resource-id-to-local-id table as the single-view overload, with 0 again
    // meaning the layout is not from this module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. Tags on the other views in the array are never read
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only include_base_title has a case. Another known layout falls out of the switch and
      // returns null. For example, R.layout.activity_main with a View array maps to local id 10,
      // matches no case, and the method returns null.
      switch(localizedLayoutId) {
        case  LAYOUT_INCLUDEBASETITLE: {
          if ("layout/include_base_title_0".equals(tag)) {
            return new IncludeBaseTitleBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for include_base_title is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Turns a root tag string into its R.layout id, using 0 to mean unknown. The result can be
   * passed back into getDataBinder as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 up front, the same result as a tag that is absent from the
    // map.
    if (tag == null) {
      return 0;
    }
    // The lookup returns a boxed Integer. It is tested for null before unboxing, because unboxing
    // a miss directly would throw NullPointerException. For example, "layout/fragment_home_0"
    // yields R.layout.fragment_home, which getDataBinder maps to local id 22.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it lacks, so any id outside 0 to 72, such as 73 or
    // -1, comes back as null rather than throwing.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers whose layouts and variable ids this module relies on. Here that is a
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 1 matches the single add below, so the list is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is created on every call. Nothing is cached in this class.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Maps binding-variable ids to variable names for convertBrIdToString. The ids run without gaps
   * from 0 to 72. Each name must stay paired with the numeric id that the bindings use for that
   * variable.
   */
  public static class InnerBrLookup {
    /**
     * The capacity of 73 equals the number of entries, ids 0 through 72, so filling the array
     * needs no growth.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(73);

    static {
      // Id 0 maps to "_all" rather than to a named variable. The named variables start at 1 and
      // follow in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "aboutClick");
      sKeys.put(2, "aboutStates");
      sKeys.put(3, "adapter");
      sKeys.put(4, "adviserListAdapter");
      sKeys.put(5, "adviserViewModel");
      sKeys.put(6, "appChannelName");
      sKeys.put(7, "bean");
      sKeys.put(8, "bilibiliDanmu");
      sKeys.put(9, "clickBack");
      sKeys.put(10, "codeEditListener");
      sKeys.put(11, "conversationAdapter");
      sKeys.put(12, "conversationCharBean");
      sKeys.put(13, "conversationChatMessageBottom");
      sKeys.put(14, "conversationClick");
      sKeys.put(15, "conversationViewModel");
      sKeys.put(16, "counselorBean");
      sKeys.put(17, "danmakuClick");
      sKeys.put(18, "danmakuViewModel");
      sKeys.put(19, "dialogVipClick");
      sKeys.put(20, "dialogVipViewModel");
      sKeys.put(21, "docxClick");
      sKeys.put(22, "docxDialogClick");
      sKeys.put(23, "docxDialogViewModel");
      sKeys.put(24, "docxViewModel");
      sKeys.put(25, "doubleClick");
      sKeys.put(26, "doubleViewModel");
      sKeys.put(27, "downClick");
      sKeys.put(28, "downViewModel");
      sKeys.put(29, "everyBodyAdapter");
      sKeys.put(30, "everyBodyClick");
      sKeys.put(31, "everyBodyViewModel");
      sKeys.put(32, "failDialogClick");
      sKeys.put(33, "failDialogViewModel");
      sKeys.put(34, "firstViewModel");
      sKeys.put(35, "historyAdapter");
      sKeys.put(36, "historyBean");
      // "histroyLoadMore" and "histroyRefresh" are kept with this exact spelling, because a lookup
      // by name must match character for character.
      sKeys.put(37, "histroyLoadMore");
      sKeys.put(38, "histroyRefresh");
      sKeys.put(39, "homeAdapter");
      sKeys.put(40, "homeBean");
      sKeys.put(41, "homeClick");
      sKeys.put(42, "homeViewModel");
      sKeys.put(43, "hotStateBeanItem");
      sKeys.put(44, "hotTitleAdapter");
      sKeys.put(45, "hotTitleClick");
      sKeys.put(46, "hotTitleViewModel");
      sKeys.put(47, "index");
      sKeys.put(48, "isShowText");
      sKeys.put(49, "loadingViewModel");
      sKeys.put(50, "loginClick");
      sKeys.put(51, "loginViewModel");
      sKeys.put(52, "mainAdapter");
      sKeys.put(53, "mainBmAdapter");
      sKeys.put(54, "mainViewModel");
      sKeys.put(55, "myClick");
      sKeys.put(56, "myViewModel");
      sKeys.put(57, "phoneEditListener");
      sKeys.put(58, "privacyClick");
      sKeys.put(59, "privacyTexts");
      sKeys.put(60, "privacyViewModel");
      sKeys.put(61, "settingClick");
      sKeys.put(62, "settingViewModel");
      sKeys.put(63, "title");
      sKeys.put(64, "toolClick");
      sKeys.put(65, "toolViewModel");
      sKeys.put(66, "vipClick");
      sKeys.put(67, "vipStates");
      sKeys.put(68, "webClick");
      sKeys.put(69, "webVM");
      sKeys.put(70, "writingAClick");
      sKeys.put(71, "writingAViewModel");
      // The last entry, with id 72. A new variable would take id 73, and the capacity above would
      // then be exceeded and the array would grow.
      sKeys.put(72, "writingEditListener");
    }
  }

  /**
   * Root tag string to R.layout id, for getLayoutId. It holds the same 29 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP. Each key must be identical to the tag literal checked for that
   * layout in getDataBinder, or a tag that passes one lookup fails the other.
   */
  public static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 32 with the default load factor of 0.75 means the map resizes once
     * while these 29 entries are added. It still works correctly.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      // Each value is an R.layout id, not a local id. A round trip therefore goes tag to resource
      // id here, then resource id to local id through INTERNAL_LAYOUT_ID_LOOKUP. For example,
      // "layout/activity_about_0" gives R.layout.activity_about, which gives local id 1 and
      // ActivityAboutBindingImpl.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_conversation_0", R.layout.activity_conversation);
      sKeys.put("layout/activity_danmaku_0", R.layout.activity_danmaku);
      sKeys.put("layout/activity_down_load_history_0", R.layout.activity_down_load_history);
      sKeys.put("layout/activity_everybody_search_0", R.layout.activity_everybody_search);
      sKeys.put("layout/activity_first_0", R.layout.activity_first);
      sKeys.put("layout/activity_hot_title_0", R.layout.activity_hot_title);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/activity_writing_0", R.layout.activity_writing);
      sKeys.put("layout/dialog_create_fail_0", R.layout.dialog_create_fail);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_privacy_0", R.layout.dialog_privacy);
      sKeys.put("layout/dialog_vip_0", R.layout.dialog_vip);
      sKeys.put("layout/dialogdoublefunction_0", R.layout.dialogdoublefunction);
      sKeys.put("layout/fragment_adviser_0", R.layout.fragment_adviser);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_tool_0", R.layout.fragment_tool);
      // include_base_title is listed once, like every other layout, even though both getDataBinder
      // overloads handle it.
      sKeys.put("layout/include_base_title_0", R.layout.include_base_title);
      sKeys.put("layout/item_adviser_list_0", R.layout.item_adviser_list);
      sKeys.put("layout/item_conversation_chat_0", R.layout.item_conversation_chat);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_0", R.layout.item_home);
      sKeys.put("layout/item_hot_title_0", R.layout.item_hot_title);
      // The last of the 29 keys. A layout added to INTERNAL_LAYOUT_ID_LOOKUP without a matching
      // key here would bind but return 0 from getLayoutId.
      sKeys.put("layout/item_my_0", R.layout.item_my);
    }
  }
}
