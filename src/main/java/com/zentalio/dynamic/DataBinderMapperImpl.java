/*
 * Maps this module's layout resource ids and view tags to binding classes for the AndroidX data
 * binding library. A static SparseIntArray turns each of 20 layout resource ids into a local
 * number from 1 to 20. getDataBinder switches on that number, checks the root view's tag against
 * the expected "layout/<name>_0" string and constructs the matching binding. getLayoutId works in
 * the other direction, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns the ids in BR back into names, and collectDependencies returns three
 * further mappers.
 */
package com.zentalio.dynamic;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zentalio.dynamic.databinding.ActivityDynamicDetailsBindingImpl;
import com.zentalio.dynamic.databinding.ActivityDynamicNewDetailsBindingImpl;
import com.zentalio.dynamic.databinding.ActivityDynamicVideoDetailsBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicPictureBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectAddressBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectAtPeopleBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicSelectTopicBindingImpl;
import com.zentalio.dynamic.databinding.ActivityPublishDynamicVideoBindingImpl;
import com.zentalio.dynamic.databinding.ActivityTcvideoRecordBindingImpl;
import com.zentalio.dynamic.databinding.ActivityVideoPreviewBindingImpl;
import com.zentalio.dynamic.databinding.ActivityVideoshowDetailsBindingImpl;
import com.zentalio.dynamic.databinding.DialogDynamicVideoContentBottomBindingImpl;
import com.zentalio.dynamic.databinding.DialogRemindPublishDynamicBindingImpl;
import com.zentalio.dynamic.databinding.FragmentDynamicBindingImpl;
import com.zentalio.dynamic.databinding.FragmentDynamicFocusBindingImpl;
import com.zentalio.dynamic.databinding.FragmentDynamicMyBindingImpl;
import com.zentalio.dynamic.databinding.FragmentDynamicRecommendBindingImpl;
import com.zentalio.dynamic.databinding.FragmentPublishDynamicPictureBindingImpl;
import com.zentalio.dynamic.databinding.FragmentPublishDynamicVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description: 数据绑定DataBinderMapper子类
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key. That
	 * makes 0 mean "not one of this module's layouts", which the > 0 test in getDataBinder relies
	 * on, so no constant may ever be 0.
	 */
	private static final int LAYOUT_ACTIVITYDYNAMICDETAILS = 1;

	private static final int LAYOUT_ACTIVITYDYNAMICNEWDETAILS = 2;

	private static final int LAYOUT_ACTIVITYDYNAMICVIDEODETAILS = 3;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMIC = 4;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMICPICTURE = 5;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTADDRESS = 6;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTATPEOPLE = 7;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTTOPIC = 8;

	private static final int LAYOUT_ACTIVITYPUBLISHDYNAMICVIDEO = 9;

	private static final int LAYOUT_ACTIVITYTCVIDEORECORD = 10;

	private static final int LAYOUT_ACTIVITYVIDEOPREVIEW = 11;

	private static final int LAYOUT_ACTIVITYVIDEOSHOWDETAILS = 12;

	private static final int LAYOUT_DIALOGDYNAMICVIDEOCONTENTBOTTOM = 13;

	private static final int LAYOUT_DIALOGREMINDPUBLISHDYNAMIC = 14;

	private static final int LAYOUT_FRAGMENTDYNAMIC = 15;

	private static final int LAYOUT_FRAGMENTDYNAMICFOCUS = 16;

	private static final int LAYOUT_FRAGMENTDYNAMICMY = 17;

	private static final int LAYOUT_FRAGMENTDYNAMICRECOMMEND = 18;

	private static final int LAYOUT_FRAGMENTPUBLISHDYNAMICPICTURE = 19;

	private static final int LAYOUT_FRAGMENTPUBLISHDYNAMICVIDEO = 20;

	/**
	 * The capacity of 20 matches the 20 entries put in the static block below. The table is filled
	 * once, when the class loads, and is only read afterwards.
	 */
	private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

	static {
		// Each R.layout id must be paired with the constant whose switch case tests the same
		// layout name. A mismatched pair would build the wrong binding class, or throw
		// IllegalArgumentException on a correct tag.
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_details, LAYOUT_ACTIVITYDYNAMICDETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_new_details, LAYOUT_ACTIVITYDYNAMICNEWDETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_video_details, LAYOUT_ACTIVITYDYNAMICVIDEODETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic, LAYOUT_ACTIVITYPUBLISHDYNAMIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic_picture, LAYOUT_ACTIVITYPUBLISHDYNAMICPICTURE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic_select_address, LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTADDRESS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic_select_at_people, LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTATPEOPLE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic_select_topic, LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTTOPIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_dynamic_video, LAYOUT_ACTIVITYPUBLISHDYNAMICVIDEO);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tcvideo_record, LAYOUT_ACTIVITYTCVIDEORECORD);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_preview, LAYOUT_ACTIVITYVIDEOPREVIEW);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_videoshow_details, LAYOUT_ACTIVITYVIDEOSHOWDETAILS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_dynamic_video_content_bottom, LAYOUT_DIALOGDYNAMICVIDEOCONTENTBOTTOM);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_remind_publish_dynamic, LAYOUT_DIALOGREMINDPUBLISHDYNAMIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic, LAYOUT_FRAGMENTDYNAMIC);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_focus, LAYOUT_FRAGMENTDYNAMICFOCUS);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_my, LAYOUT_FRAGMENTDYNAMICMY);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dynamic_recommend, LAYOUT_FRAGMENTDYNAMICRECOMMEND);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_dynamic_picture, LAYOUT_FRAGMENTPUBLISHDYNAMICPICTURE);
		INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_publish_dynamic_video, LAYOUT_FRAGMENTPUBLISHDYNAMICVIDEO);
	}

	/**
	 * For a layout in the lookup, this method returns a new binding or throws. For any other
	 * layoutId it returns null without reading the view's tag.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// For an id that is not in the table, get yields 0, which fails the > 0 test and falls
		// through to return null. Example: R.layout.fragment_dynamic looks up to 15
		// (LAYOUT_FRAGMENTDYNAMIC), the tag must then equal "layout/fragment_dynamic_0", and a
		// FragmentDynamicBindingImpl over the view is returned.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// The tag is read only after the layout is known to belong here. Each case compares it
			// by calling equals on a string literal, so a tag that is not a String never matches
			// and leads to the IllegalArgumentException.
			final Object tag = view.getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Every case either returns or throws, so no case falls through to the next. Only the
			// values 1 to 20 stored in the lookup can reach this switch, and each of them has a
			// case.
			switch (localizedLayoutId) {
				case LAYOUT_ACTIVITYDYNAMICDETAILS: {
					// The "_0" suffix is part of the exact tag string. The same strings are the
					// keys in InnerLayoutIdLookup, so a tag changed here must be changed there
					// too, or getLayoutId and this check will disagree.
					if ("layout/activity_dynamic_details_0".equals(tag)) {
						return new ActivityDynamicDetailsBindingImpl(component, view);
					}
					// The message carries the received tag, so a log shows which tag the view
					// actually had.
					throw new IllegalArgumentException("The tag for activity_dynamic_details is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYDYNAMICNEWDETAILS: {
					if ("layout/activity_dynamic_new_details_0".equals(tag)) {
						return new ActivityDynamicNewDetailsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_dynamic_new_details is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYDYNAMICVIDEODETAILS: {
					if ("layout/activity_dynamic_video_details_0".equals(tag)) {
						return new ActivityDynamicVideoDetailsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_dynamic_video_details is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMIC: {
					if ("layout/activity_publish_dynamic_0".equals(tag)) {
						return new ActivityPublishDynamicBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMICPICTURE: {
					if ("layout/activity_publish_dynamic_picture_0".equals(tag)) {
						return new ActivityPublishDynamicPictureBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic_picture is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTADDRESS: {
					if ("layout/activity_publish_dynamic_select_address_0".equals(tag)) {
						return new ActivityPublishDynamicSelectAddressBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic_select_address is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTATPEOPLE: {
					if ("layout/activity_publish_dynamic_select_at_people_0".equals(tag)) {
						return new ActivityPublishDynamicSelectAtPeopleBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic_select_at_people is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMICSELECTTOPIC: {
					if ("layout/activity_publish_dynamic_select_topic_0".equals(tag)) {
						return new ActivityPublishDynamicSelectTopicBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic_select_topic is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYPUBLISHDYNAMICVIDEO: {
					if ("layout/activity_publish_dynamic_video_0".equals(tag)) {
						return new ActivityPublishDynamicVideoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_publish_dynamic_video is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYTCVIDEORECORD: {
					if ("layout/activity_tcvideo_record_0".equals(tag)) {
						return new ActivityTcvideoRecordBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_tcvideo_record is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYVIDEOPREVIEW: {
					if ("layout/activity_video_preview_0".equals(tag)) {
						return new ActivityVideoPreviewBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_video_preview is invalid. Received: " + tag);
				}
				case LAYOUT_ACTIVITYVIDEOSHOWDETAILS: {
					if ("layout/activity_videoshow_details_0".equals(tag)) {
						return new ActivityVideoshowDetailsBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for activity_videoshow_details is invalid. Received: " + tag);
				}
				case LAYOUT_DIALOGDYNAMICVIDEOCONTENTBOTTOM: {
					if ("layout/dialog_dynamic_video_content_bottom_0".equals(tag)) {
						return new DialogDynamicVideoContentBottomBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_dynamic_video_content_bottom is invalid. Received: " + tag);
				}
				case LAYOUT_DIALOGREMINDPUBLISHDYNAMIC: {
					if ("layout/dialog_remind_publish_dynamic_0".equals(tag)) {
						return new DialogRemindPublishDynamicBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for dialog_remind_publish_dynamic is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTDYNAMIC: {
					if ("layout/fragment_dynamic_0".equals(tag)) {
						return new FragmentDynamicBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamic is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTDYNAMICFOCUS: {
					if ("layout/fragment_dynamic_focus_0".equals(tag)) {
						return new FragmentDynamicFocusBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamic_focus is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTDYNAMICMY: {
					if ("layout/fragment_dynamic_my_0".equals(tag)) {
						return new FragmentDynamicMyBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamic_my is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTDYNAMICRECOMMEND: {
					if ("layout/fragment_dynamic_recommend_0".equals(tag)) {
						return new FragmentDynamicRecommendBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_dynamic_recommend is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTPUBLISHDYNAMICPICTURE: {
					if ("layout/fragment_publish_dynamic_picture_0".equals(tag)) {
						return new FragmentPublishDynamicPictureBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_publish_dynamic_picture is invalid. Received: " + tag);
				}
				case LAYOUT_FRAGMENTPUBLISHDYNAMICVIDEO: {
					if ("layout/fragment_publish_dynamic_video_0".equals(tag)) {
						return new FragmentPublishDynamicVideoBindingImpl(component, view);
					}
					throw new IllegalArgumentException("The tag for fragment_publish_dynamic_video is invalid. Received: " + tag);
				}
			}
		}
		return null;
	}

	/**
	 * This overload handles a binding whose content spans several root views, with views[0]
	 * supplying the tag.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
		// A null or empty array returns null before any lookup, so views[0] is never read out of
		// range.
		if (views == null || views.length == 0) {
			return null;
		}
		// As in the single-view overload, 0 from the lookup means the layout is unknown, and the
		// tag check is skipped.
		int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
		if (localizedLayoutId > 0) {
			// For a known layout, a first view without a tag still raises RuntimeException. No
			// binding is constructed anywhere in this method.
			final Object tag = views[0].getTag();
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
		}
		// Every path that does not throw ends here with null, including known layouts whose first
		// view has a tag.
		return null;
	}

	/**
	 * This is the inverse of the tag check in getDataBinder. It returns 0 for unknown input, both
	 * for a null tag and for a tag absent from the map.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		// The Integer is unboxed only after the null check, because unboxing a null would throw
		// NullPointerException. Example: "layout/fragment_dynamic_my_0" yields
		// R.layout.fragment_dynamic_my, and "layout/foo_0" yields 0.
		Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	@Override
	public String convertBrIdToString(int localId) {
		// SparseArray.get returns null for an absent key, so any id other than 0, 1 or 2 gives
		// null rather than an exception.
		String tmpVal = InnerBrLookup.sKeys.get(localId);
		return tmpVal;
	}

	/**
	 * Each call builds a new list holding three new mapper instances, so callers never share the
	 * list or the mappers between calls.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		// The initial capacity of 3 matches the three adds below.
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
		result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		result.add(new com.aiyaapp.aiya.effecthandler.DataBinderMapperImpl());
		result.add(new com.zentalio.common.DataBinderMapperImpl());
		return result;
	}

	/**
	 * This is a nested holder class, so its table is built when the class is first used, on the
	 * first convertBrIdToString call, rather than when DataBinderMapperImpl loads.
	 */
	private static class InnerBrLookup {
		/**
		 * The capacity of 3 matches the three ids declared in BR.
		 */
		static final SparseArray<String> sKeys = new SparseArray<String>(3);

		static {
			// These pairs must match the constants in BR, where _all is 0, activity is 1 and
			// fragment is 2. A change in one place without the other would return the wrong name.
			sKeys.put(0, "_all");
			sKeys.put(1, "activity");
			sKeys.put(2, "fragment");
		}
	}

	/**
	 * This holder is also initialised on first use: by the first getLayoutId call with a non-null
	 * tag, since a null tag returns before reaching it.
	 */
	private static class InnerLayoutIdLookup {
		/**
		 * The HashMap capacity of 20 matches the 20 entries put below. Keys are compared with
		 * String.equals, so a tag must match exactly, including case and the "_0" suffix.
		 */
		static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

		static {
			// The values are full R.layout resource ids, not the local numbers 1 to 20 used in
			// INTERNAL_LAYOUT_ID_LOOKUP. A result of getLayoutId can therefore be passed straight
			// back to getDataBinder as its layoutId.
			sKeys.put("layout/activity_dynamic_details_0", com.zentalio.dynamic.R.layout.activity_dynamic_details);
			sKeys.put("layout/activity_dynamic_new_details_0", com.zentalio.dynamic.R.layout.activity_dynamic_new_details);
			sKeys.put("layout/activity_dynamic_video_details_0", com.zentalio.dynamic.R.layout.activity_dynamic_video_details);
			sKeys.put("layout/activity_publish_dynamic_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic);
			sKeys.put("layout/activity_publish_dynamic_picture_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic_picture);
			sKeys.put("layout/activity_publish_dynamic_select_address_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic_select_address);
			sKeys.put("layout/activity_publish_dynamic_select_at_people_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic_select_at_people);
			sKeys.put("layout/activity_publish_dynamic_select_topic_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic_select_topic);
			sKeys.put("layout/activity_publish_dynamic_video_0", com.zentalio.dynamic.R.layout.activity_publish_dynamic_video);
			sKeys.put("layout/activity_tcvideo_record_0", com.zentalio.dynamic.R.layout.activity_tcvideo_record);
			sKeys.put("layout/activity_video_preview_0", com.zentalio.dynamic.R.layout.activity_video_preview);
			sKeys.put("layout/activity_videoshow_details_0", com.zentalio.dynamic.R.layout.activity_videoshow_details);
			sKeys.put("layout/dialog_dynamic_video_content_bottom_0", com.zentalio.dynamic.R.layout.dialog_dynamic_video_content_bottom);
			sKeys.put("layout/dialog_remind_publish_dynamic_0", com.zentalio.dynamic.R.layout.dialog_remind_publish_dynamic);
			sKeys.put("layout/fragment_dynamic_0", com.zentalio.dynamic.R.layout.fragment_dynamic);
			sKeys.put("layout/fragment_dynamic_focus_0", com.zentalio.dynamic.R.layout.fragment_dynamic_focus);
			sKeys.put("layout/fragment_dynamic_my_0", com.zentalio.dynamic.R.layout.fragment_dynamic_my);
			sKeys.put("layout/fragment_dynamic_recommend_0", com.zentalio.dynamic.R.layout.fragment_dynamic_recommend);
			sKeys.put("layout/fragment_publish_dynamic_picture_0", com.zentalio.dynamic.R.layout.fragment_publish_dynamic_picture);
			sKeys.put("layout/fragment_publish_dynamic_video_0", com.zentalio.dynamic.R.layout.fragment_publish_dynamic_video);
		}
	}
}
