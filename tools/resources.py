#!/usr/bin/env python3
"""Compiles the app's resources with aapt: R.java for every package whose R the built code uses,
and target/robolectric/resources.ap_ (with the AARs' resources) for Robolectric.

The first commit's R*.java files (kept in src/pending/java) give each resource its numeric value.
Those values are pinned with a generated public.xml, for every resource that is defined, so that
numbers written in the code still find their resource.
"""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
VALUE_TYPES = {'string', 'color', 'dimen', 'bool', 'integer', 'array', 'string-array', 'integer-array',
               'style', 'attr', 'plurals', 'fraction', 'drawable', 'id'}
# numbers that the code sets or looks up but the first commit's R files don't name (ZomatoActivity, LoginViewHolder)
EXTRA_PINS = {('layout', 'fragment_belda_vik'): 2131558811,  # the gold thank-you page's fragment
              # the gold plan list's plan tiles: disabled and enabled backgrounds (PlanSectionBinding)
              ('drawable', 'plan_section_background_disabled'): 2131231387, ('drawable', 'plan_section_background'): 2131231388,
              ('layout', 'activity_brand_page'): 2131558438,  # BrandPageActivity
              ('layout', 'layout_location_prompt_popup'): 2131559687, ('layout', 'layout_location_alert_popup'): 2131559211,
              ('layout', 'activity_login_phone'): 2131558500, ('layout', 'activity_login'): 2131559733,
              ('id', 'connect_using_facebook'): 2131364234,
              # the login screen's icons (email, Facebook, Google) and its background and background image
              ('drawable', 'email_icon'): 2131231026, ('drawable', 'facebook_icon'): 2131231066,
              ('drawable', 'google_logo'): 2131231088, ('drawable', 'login_background'): 2131231189,
              ('drawable', 'login_background_image'): 2131231190,
              # the phone verification and OTP screens, the account-linking sheet
              ('layout', 'layout_phone_verification'): 2131559466, ('layout', 'otp_verification'): 2131559803,
              ('layout', 'bottom_sheet_syrorex_confirmation'): 2131558588, ('id', 'phone_intro'): 2131364897,
              ('id', 'info_text'): 2131363986, ('id', 'terms_checkbox'): 2131366288,
              ('id', 'terms_conditions_text'): 2131366289, ('id', 'terms_container'): 2131366290,
              ('string', 'phone_verification_link_intro'): 2131823362,
              # the settings screens' layouts and ids
              ('layout', 'fragment_settings_list'): 2131558819, ('layout', 'fragment_settings_list_loader'): 2131558820,
              ('layout', 'fragment_settings_list_loader_no_content'): 2131558821,
              ('layout', 'fragment_toolbar_settings_list'): 2131558859,
              ('layout', 'activity_change_password'): 2131558441, ('id', 'main_form'): 2131364454,
              ('id', 'et_old_password_container'): 2131363304,
              # the rating dialog that RatingManager inflates
              ('layout', 'app_rating_manager_dialog'): 2131558559,
              # the FAW content overlay's frame, the date picker row, the icon button, the profile header
              ('id', 'faw_content_frame_layout'): 2131363395, ('layout', 'layout_date_picker_item'): 2131559233,
              ('layout', 'layout_icon_button'): 2131559331, ('layout', 'user_profile_header'): 2131560102,
              # the gold membership notes' bullet row (BulletPointRenderer)
              ('layout', 'item_bullet_tv'): 2131559187,
              # the deep link router's page (DeepLinkRouter sets it before it routes)
              ('layout', 'activity_deep_link_router'): 2131560096,
              # the launcher icon, the upload notification's large icon (UploadNotifier)
              ('mipmap', 'ic_launcher'): 2131689472,
              ('layout', 'activity_fragment_container'): 2131558477,  # NitroCollectionActivity's page
              ('string', 'iconfont_search'): 2131822298,  # NitroFindFriendsActivity's search row icon
              ('layout', 'fragment_zpay_cart'): 2131558868,  # LorneVioV2CartFragment
              ('layout', 'fragment_zpay_success'): 2131558870,  # LorneVioSuccessFragment
              ('layout', 'layout_review_draft_item'): 2131559504,  # DraftsAdapterFactory's row (the app mapper's draft item)
              # the gold refund pages (GoldRefundMembershipActivity, GoldRefundSuccessActivity)
              ('layout', 'activity_gold_refund_membership'): 2131558479, ('string', 'gold_refund_success_title'): 2131823509,
              # the place search rows, and the leaderboard's pages, rows and ids (ShowLeaderboard)
              ('layout', 'item_current_location'): 2131558973, ('layout', 'item_location_search'): 2131559059,
              ('layout', 'activity_leaderboard'): 2131558537, ('layout', 'leaderboard_footer'): 2131559642,
              ('layout', 'leaderboard_list_item'): 2131559643, ('layout', 'leaderboard_page'): 2131559644,
              ('id', 'leaderboard_points_required'): 2131364249, ('id', 'leaderboard_list'): 2131364250,
              ('id', 'leaderboard_row'): 2131364251, ('id', 'leaderboard_no_content'): 2131364252,
              ('id', 'leaderboard_loader'): 2131364253, ('id', 'leaderboard_rank'): 2131364254,
              ('id', 'leaderboard_pager'): 2131364255, ('id', 'leaderboard_user_score'): 2131364259,
              ('id', 'leaderboard_user_snippet'): 2131364260, ('id', 'leaderboard_user_layout'): 2131364261,
              ('id', 'leaderboard_own_row_highlight'): 2131366869,
              ('layout', 'activity_event_list'): 2131558473,  # EventListActivity's page
              ('layout', 'gold_plan_fragment'): 2131558895,  # GoldPlanPageFragment's page (ButtonOverlayBinding)
              # the profile screens' pages (EditProfileActivity, UserProfileActivity, UserFollowActivity and its
              # UserFollowFragment, NitroBookmarksActivity, TalnoRioActivity)
              ('layout', 'activity_edit_profile'): 2131558460, ('layout', 'activity_user_profile'): 2131558545,
              ('layout', 'activity_user_follow'): 2131558544, ('layout', 'fragment_user_follow'): 2131558862,
              ('layout', 'activity_nitro_bookmarks'): 2131558509, ('layout', 'activity_choose_restaurant'): 2131558444,
              # the layouts those pages include or inflate by number (the page header, the bookmarks' empty header,
              # the section header of NitroFindFriends and TalnoRio, TalnoRio's restaurant row)
              ('layout', 'page_header_layout'): 2131559805, ('layout', 'user_collection_detail_empty_layout'): 2131560098,
              ('layout', 'item_header_layout'): 2131558998, ('layout', 'item_choose_restaurant'): 2131558964,
              # the photo's comments and likes page, its list footer and likes header, its root (ZPhotoCommentsLikes)
              ('layout', 'gallery_photo_comments_likes'): 2131558883, ('layout', 'comments_load_footer'): 2131558739,
              ('layout', 'comment_likes_header'): 2131558649, ('id', 'edit_comments_root'): 2131363218,
              # the header id ShowLeaderboard binds, the gold rating's input (NoContentProgressBindingImpl)
              ('id', 'page_header'): 2131364802, ('layout', 'item_rating_input'): 2131559070,
              ('layout', 'activity_res_menu_cart'): 2131558528,  # ResMenuCartActivity.setupViews
              ('layout', 'fragment_restaurant_know_more'): 2131558849,  # RestaurantKnowMoreFragment
              ('layout', 'res_info_bar_button_layout'): 2131559925,  # ResInfoBarBinding's included buttons
              # ResMenuCartActivity's full loader, online and offline
              ('layout', 'shimmer_res_menu_cart'): 2131560007, ('layout', 'shimmer_res_menu_cart_offline'): 2131560008,
              ('layout', 'payment_page_header_layout'): 2131559811,  # MerchantPostAdapter's and ExpertFeedViewHolderFactory's header row
              # pins B
              ('layout', 'activity_fw_home'): 2131558483,  # FwHomeActivity's page
              # the bookmark collection sheet's rows and loader (Action/Selection/TextInputDelegate,
              # BookmarkCollectionViewModel) and the sheet (BottomSheetBookmarkCollectionAction)
              ('layout', 'bookmark_collection_action_snippet'): 2131558576,
              ('layout', 'bookmark_collection_selection_snippet'): 2131558578,
              ('layout', 'bookmark_collection_text_input_snippet'): 2131558579,
              ('layout', 'bookmark_curator_shimmer'): 2131558580,
              ('layout', 'bottomsheet_bookmark_collection_action'): 2131558595,
              ('layout', 'fragment_test'): 2131558858,  # TestFragment
              ('layout', 'horizontal_deeplink_button_layout'): 2131558909,  # DeepLinkListBinding2's buttons
              ('layout', 'item_filter_row'): 2131558995,  # WishlistRecyclerAdapter's filter row
              ('layout', 'item_res_info_bar'): 2131559084,  # MainFeedBinding's include
              ('layout', 'item_res_review_highlight_item'): 2131559095,  # RatingBinding2's highlights
              ('layout', 'item_vertical_plan_element'): 2131559151,  # PlanListBinding's includes
              # the profile feed's rows (FeedRecyclerAdapter) and their includes (FeedPhoto/Rating/ReviewBinding)
              ('layout', 'layout_feed_blog'): 2131559275, ('layout', 'layout_feed_bottom'): 2131559276,
              ('layout', 'layout_feed_photo'): 2131559281, ('layout', 'layout_feed_rating'): 2131559282,
              ('layout', 'layout_feed_review'): 2131559283, ('layout', 'layout_feed_social_snippet'): 2131559284,
              ('layout', 'layout_feed_subzone_expert'): 2131559286,
              ('layout', 'layout_pg_failure'): 2131559465,  # MenuCartBindingImpl's include
              ('layout', 'layout_photo_row'): 2131559467,  # ExpertFeedViewHolderFactory's photo row
              ('layout', 'layout_tag'): 2131559536,  # EventDetailBinding's and FlexboxListBinding's tags
              ('layout', 'layout_video_selective_controls_type1'): 2131559610,  # VideoReviewBinding's include
              # the notifications list's row and settings row (NotificationsAdapter) and their ids
              ('layout', 'item_notification'): 2131559741, ('layout', 'item_notification_prefs_button'): 2131559766,
              ('id', 'notification_settings_button'): 2131364637, ('id', 'notification_title'): 2131364639,
              ('id', 'follow_toggle'): 2131363505,
              ('layout', 'nitro_text_cta'): 2131559745,  # WishlistRecyclerAdapter's call to action
              ('layout', 'nps_review_page_items_fragment'): 2131559769,  # BelvoNixPageItemsFragment
              ('layout', 'restaurant_item'): 2131559935,  # WishlistRecyclerAdapter's restaurant card
              ('layout', 'restaurant_photos_container'): 2131559936,  # RestaurantHeaderBinding's include
              ('layout', 'review_tag_pill'): 2131559944,  # ReviewTagsBinding's pills
              ('layout', 'search_page_review_tag'): 2131559958,  # SearchTagsBinding's tags
              ('layout', 'shimmer_faw_content'): 2131559993,  # FawContentViewModel's loader
              # the profile header's transactions and expertise pills (EvdaVanItemBinding)
              ('layout', 'tile_profile_header_businessaction'): 2131560084,
              ('layout', 'tile_profile_header_expertise_pill'): 2131560085,
              # pins A
              ('layout', 'checkbox_citizenship'): 2131558634,  # CitizenShipCheckboxView
              ('layout', 'chef_detail_item'): 2131558635,  # ChefDetailsRenderer
              ('layout', 'item_accordion_type_2'): 2131558945,  # AccordionType2Renderer
              ('layout', 'item_footer_type_1'): 2131558996,  # FooterSnippetType1Renderer
              # the image-text row (TextBindingImpl): TabItemAdapter, MerchantPostAdapter, MediaFeedAdapter,
              # EditorialSnippetAdapter, BrandPageAdapter (ImageTextBinding.inflate)
              ('layout', 'layout_image_text_item'): 2131559000,
              ('layout', 'item_res_description'): 2131559074,  # SectionDescriptionRenderer
              ('layout', 'item_res_detail_cost'): 2131559075,  # CostDataRenderer
              ('layout', 'item_res_post'): 2131559090,  # RestaurantPostRenderer
              ('layout', 'item_res_rating'): 2131559091,  # RestaurantRatingRenderer2
              ('layout', 'item_res_rating_streak'): 2131559093,  # RatingStreakRenderer
              ('layout', 'item_res_recommended_by_card'): 2131559094,  # RecommendedByRenderer
              ('layout', 'item_res_review_highlights'): 2131559096,  # ReviewHighlightsRenderer
              ('layout', 'item_res_section_header'): 2131559098,  # RestaurantSectionHeaderRenderer
              ('layout', 'item_res_update_banner'): 2131559108,  # BannerUpdateRenderer
              ('layout', 'item_restaurant_review_tags_pills'): 2131559115,  # ReviewTagsPillRenderer
              ('layout', 'item_seperator'): 2131559128,  # ListItemBinding.bind, MerchantPostAdapter's separator
              ('layout', 'item_v2_image_text_snippet_type_26'): 2131559149,  # V2ImageTextRenderer
              ('layout', 'layout_input_text_type_1'): 2131559386,  # ZInputTypeViewRenderer
              ('layout', 'layout_lottie_animation'): 2131559401,  # ZLottieAnimationDelegate
              # TextLottieSnippetRenderer's row and the ids it looks up by number (pre-title, animation)
              ('layout', 'layout_text_lottie_snippet_type_1'): 2131559540,
              ('id', 'preTitle'): 2131365015, ('id', 'purchaseAnimation'): 2131365112,
              ('layout', 'layout_text_snippet_type_3'): 2131559542,  # TextSnippetType3Delegate
              ('layout', 'layout_upload_progress'): 2131559578,  # UploadProgressRenderer
              # ZFloatingBarContentLayout's content and its button
              ('layout', 'layout_zfloating_bar_content'): 2131559631, ('layout', 'layout_zfloating_bar_item'): 2131559632,
              # InfoHeaderRenderer's header and the ids it looks up by number (title, background)
              ('layout', 'layout_zpay_info_header'): 2131559636,
              ('id', 'textViewTitle'): 2131366322, ('id', 'infoHeaderBackground'): 2131363975,
              ('layout', 'layout_zpay_rating_view'): 2131559638,  # LorneVioRatingView
              # LorneVioVerifyRenderer's row and the ids it looks up by number (button, top spacer)
              ('layout', 'layout_zpay_verify'): 2131559639,
              ('id', 'viewVerifyButton'): 2131366972, ('id', 'outerTopSpacer'): 2131364741,
              ('layout', 'phone_no_list_item'): 2131559844,  # RestaurantCallFragment's number row
              ('layout', 'rating_header_v2'): 2131559872,  # RestaurantRatingRenderer
              # RestaurantCallFragment's panel and the ids it looks up by number (the order and booking call
              # boxes, the timing row, its header and description, the status bar spacer)
              ('layout', 'res_call_fragment'): 2131559922,
              ('id', 'layout_call_order'): 2131364232, ('id', 'layout_call_booking'): 2131364230,
              ('id', 'timing_layout'): 2131366422, ('id', 'timing_header'): 2131366421,
              ('id', 'timing_description'): 2131366418, ('id', 'dummy_status_bar'): 2131363205,
              ('layout', 'res_event_tag'): 2131559924,  # TableBookingTimingRenderer2
              ('layout', 'res_item_event'): 2131559926,  # RestaurantEventItemRenderer
              ('layout', 'res_item_status_details'): 2131559927,  # StatusDetailsRenderer
              ('layout', 'user_review_item'): 2131560103,  # RestaurantReviewRenderer
              ('layout', 'view_footer'): 2131560136}  # FooterRenderer
# the restaurant page's home tab (fragment_restaurant): the ids its binding, RestaurantHeaderBinding,
# looks up by number (coordinator, collapsing header, toolbar, bookmark and share icons, content frame)
EXTRA_PINS.update({('id', 'res_coordinator_layout'): 2131362922, ('id', 'res_collapsing_toolbar'): 2131362807,
                   ('id', 'res_toolbar'): 2131366508, ('id', 'toolbar_bookmark'): 2131366495,
                   ('id', 'toolbar_share'): 2131366510, ('id', 'res_content_frame'): 2131367058})
# the gold plan page's heading, tutorial step and offer rows (SnippetSpacingHolder, PlanTitleHolder,
# TextInfoViewModel): new layouts, numbered after the last layout so that no other layout's number moves
EXTRA_PINS.update({('layout', 'item_plan_heading'): 2131560137, ('layout', 'item_plan_title'): 2131560138,
                   ('layout', 'item_plan_info'): 2131560139})
# the reason row (NitroTextSnippetBinding's list), after the last layout number: its old number is the place search's row
EXTRA_PINS.update({('layout', 'item_zlistitem'): 2131560140})
# the gold plan page's banner (ItemGoldBannerBinding), after the last layout number
EXTRA_PINS.update({('layout', 'item_gold_banner'): 2131560141})
# the bookmarks' restaurant card (restaurant_item): the card, right icon and note row that
# WishlistRecyclerAdapter's holder looks up by number; the first two are its binding's slots
EXTRA_PINS.update({('id', 'restaurant'): 2131365382, ('id', 'ok_button'): 2131365582,
                   ('id', 'noteLayout'): 2131365566})

# numbers that the code names and no resource held, each at exactly that number; "R name": a first-commit
# R file gives the name, in hex or in a static block, which first_commit_values does not read
EXTRA_PINS.update({  # strings
    ('string', 'action_share'): 2131820658,  # LocationVideoSnippetBinding2: the video snippet's share button (R name)
    ('string', 'add_places'): 2131820687,  # BookmarksCallbacks: the empty bookmarks page's button fallback (R name)
    ('string', 'add_review'): 2131820689,  # RatingBarBinding: the rating bar's action, not reviewed yet (R name)
    ('string', 'add_review_label'): 2131820690,  # ZFloatingBarContentLayout: the floating bar's review item, not reviewed (R name)
    ('string', 'add_review_text'): 2131820691,  # RestaurantSectionItemsCurator: the review section's add-review footer (R name)
    ('string', 'app_add_your_review_description'): 2131820751,  # RestaurantSectionItemsCurator: the line for no reviews (R name)
    ('string', 'app_enter_your_reason_here'): 2131820774,  # FeedbackDetailsCallback: the reason box's hint (R name)
    ('string', 'app_no_notification'): 2131820794,  # NotificationsAdapter: the notifications page's empty-state title (R name)
    ('string', 'app_search_within_your_bookmarks'): 2131820813,  # BookmarksController: the bookmarks search hint (R name)
    ('string', 'blogs'): 2131820863,  # UserHeaderFeedAdapter: the user header's blogs tab (R name)
    ('string', 'bookmarked_restaurant_page'): 2131820934,  # UserActionButtonBindingImpl, RestaurantFragment: the bookmark button once bookmarked (R name)
    ('string', 'chars_left'): 2131821020,  # TextInputViewHolder, BookmarkSheetState: %d characters left (R name)
    ('string', 'chars_left_singular'): 2131821021,  # TextInputViewHolder: %d character left (R name)
    ('string', 'closed_for_ordering'): 2131821063,  # BrandPageAdapter: the order button of an outlet not delivering now (R name)
    ('string', 'could_not_photo_upload'): 2131821153,  # UploadService: a failed photo upload's message (R name)
    ('string', 'could_not_upload_review'): 2131821154,  # UploadService: a failed review upload's message (R name)
    ('string', 'daily_menu'): 2131821180,  # ProgressPageBinding: the daily menu page's title (R name)
    ('string', 'edit_review_header'): 2131821308,  # ZFloatingBarContentLayout: the floating bar's review item, reviewed (R name)
    ('string', 'empty_dineline_text'): 2131821322,  # UserProfileFeedViewModel: the empty dineline's title (R name)
    ('string', 'enable_food_at_work'): 2131821330,  # FwHomeActivity: the toolbar title (R name)
    ('string', 'faw_account_linked'): 2131821438,  # FawLinkedObserver: the toast for an account already linked
    ('string', 'icon_calendar_timings'): 2131821581,  # PostDetailFragment: the title of an event's timings row
    ('string', 'icon_font_right_triangle'): 2131821922,  # BrandPageAdapter: the order button's end icon (R name)
    ('string', 'icon_next_arrow'): 2131822028,  # PostDetailFragment: the icon after an event's booking link
    ('string', 'iconfont_dislike_filled'): 2131822110,  # ReviewLikeViewModel: the dislike icon, disliked
    ('string', 'iconfont_dislike_outline'): 2131822111,  # ReviewLikeViewModel: the dislike icon, not disliked
    ('string', 'iconfont_phone_call'): 2131822212,  # UserActionButtonBindingImpl: a user action's icon of another type (CALL)
    ('string', 'iconfont_promo_code'): 2131822227,  # GoldPromoBinding: the promo code box's icon
    ('string', 'logout_confirm'): 2131822518,  # PhotoOptionsRunnable: the remove photo dialog's message (R name)
    ('string', 'many_expertise'): 2131822528,  # EvdaVanItemBinding: %d expertises (R name)
    ('string', 'ok'): 2131822761,  # CostDataBinding2, GoldWebViewFragment: OK (the existing string; R names it in a static block)
    ('string', 'one_expertise'): 2131822765,  # EvdaVanItemBinding: %d expertise (R name)
    ('string', 'order_now_value'): 2131822881,  # BrandPageAdapter: the order button of an outlet delivering now (R name)
    ('string', 'order_online'): 2131822892,  # RestaurantCallFragment: the call sheet's order button fallback (R name)
    ('string', 'post_comment'): 2131823405,  # CommentSubmitListener: a comment's author line while it posts (R name)
    ('string', 'promo_code'): 2131823439,  # GoldPromoBinding: the promo box's title, to enter a code
    ('string', 'promo_code_applied'): 2131823440,  # GoldPromoBinding: the promo box's title, code applied (state 300)
    ('string', 'promo_code_invalid'): 2131823442,  # GoldPromoBinding: the promo box's title, code invalid (state 400)
    ('string', 'floating_bar_directions'): 2131823483,  # ZFloatingBarContentLayout: the floating bar's directions item
    ('string', 'remove'): 2131823512,  # PhotoOptionsRunnable, GoldPromoBinding: the remove button
    ('string', 'remove_photo'): 2131823518,  # PhotoOptionsRunnable: the remove photo dialog's title
    ('string', 'review_upload_failed'): 2131823707,  # UploadNotifier: the retry notification's title (R name)
    ('string', 'see_all_reviews_without_count'): 2131823779,  # RestaurantSectionItemsCurator: the review section's button (R name)
    ('string', 'see_all_without_arrow'): 2131823780,  # RestaurantSectionItemsCurator: the review header's link (R name)
    ('string', 'share_zomato_app'): 2131823858,  # DeepLinkRouter: the text to share when a share link has no message (R name)
    ('string', 'text_menu'): 2131823970,  # ProgressPageBinding: the text menu page's title (R name)
    ('string', 'galvotro'): 2131824293,  # DeepLinkRouter: an event gallery's title when its link has none (R name)
})
EXTRA_PINS.update({  # colours, dimens, drawables, fonts, styles, layouts
    ('color', 'color_black_trans_twenty'): 2131099741,  # GoldFaqFragment: the floating pill's gradient start
    ('color', 'color_new_gold'): 2131099783,  # GoldCardBinding: the button background when the card gives none
    ('color', 'color_white_alpha_fifty'): 2131099827,  # EvdaVanViewModel: the loading overlay's background
    ('color', 'search_blue'): 2131100312,  # CoverImageBinding: a chosen cover image's highlight
    ('color', 'sushi_color_disabled'): 2131100373,  # BeenHereBinding: the been-here icon, not marked
    ('color', 'sushi_color_green'): 2131100379,  # BeenHereBinding: the been-here icon, marked
    ('color', 'sushi_indigo_300'): 2131100422,  # RestaurantEventItemRenderer: an event's date text
    ('dimen', 'collection_separator_width'): 2131165379,  # LorneVioSuccessFragment: the animation's height
    ('dimen', 'height85'): 2131165656,  # PostDetailFragment: the list's extra bottom padding
    ('dimen', 'order_item_rest_image_height'): 2131166051,  # BrandPageAdapter: the map thumbnail's side
    ('dimen', 'padding_item_banner_top_bottom'): 2131166088,  # RestaurantSectionItemsCurator: the info section's padding
    ('dimen', 'padding_null'): 2131166091,  # GoldElementRunnable, RestaurantSectionItemsCurator: no padding or margin
    ('dimen', 'pin_h'): 2131166302,  # MapFragment: the marker bitmap's height
    ('dimen', 'size12'): 2131166665,  # AssistedBuyingPillHolder: the pill's edge offset
    ('dimen', 'size15'): 2131166669,  # PageDataObserver: a dash's width in the QR scanner's input
    ('dimen', 'size16'): 2131166670,  # ImageTextViewData: the home header image's height
    ('dimen', 'size3'): 2131166681,  # ResMenuCartActivity: the action row's icon padding
    ('dimen', 'size35'): 2131166684,  # AssistedBuyingPillHolder: the open pill's inset each side
    ('dimen', 'size7'): 2131166694,  # ResMenuCartActivity: the action row's text padding
    ('dimen', 'thickness'): 2131167010,  # AssistedBuyingPillHolder: the pill's stroke width
    ('dimen', 'toolbar_shadow_height'): 2131167030,  # ReviewDisplayViewModel: the tag pills' end padding before a separator
    ('drawable', 'gradient_bottom_long'): 2131231102,  # AssistedBuyingPillHolder: the backdrop faded in behind the pill
    ('drawable', 'ic_res_call'): 2131231157,  # PostDetailFragment: the event row's call icon
    ('drawable', 'icon_call_booking'): 2131231173,  # RestaurantCallFragment: the table booking banner's
    ('drawable', 'icon_call_order'): 2131231174,  # RestaurantCallFragment: the order banner's
    ('drawable', 'menu_image_header_icon'): 2131231196,  # RestaurantSectionItemsCurator: the image menu tab header's icon
    ('drawable', 'photos_header_background'): 2131231275,  # TabbedRestaurantActivity: the photos tab header's background
    ('drawable', 'poster_gold_showcase'): 2131231286,  # GoldWebViewFragment, ShowcaseImageLoader: the gold showcase picture
    ('drawable', 'rating_badge_reviews_header'): 2131231301,  # ReviewDisplayViewModel: the reviews page header's icon
    ('drawable', 'universal_foreground_ripple'): 2131231440,  # ChefInfoBinding: the chef card's touch feedback
    ('font', 'okra_thin'): 2131296264,  # CapsuleInputView: the font its text is measured in
    ('layout', 'comment_list_item'): 2131558650,  # ZPhotoCommentsLikes: the comment adapter's rows
    ('layout', 'user_snippet_item'): 2131560104,  # ZPhotoCommentsLikes: the likers adapter's rows
    ('style', 'BottomSheetRoundedTheme'): 2131886319,  # RoundedBottomSheetDialogFragment, EventCallFragment
    ('style', 'ProActivationBottomSheet'): 2131886421,  # ProActivationCodeBottomSheet
    ('style', 'ZomatoActionBarTheme'): 2131886886,  # ZPhotoCommentsLikes: a comment's edit and delete menu
})
EXTRA_PINS.update({  # ids: the shimmer bindings
    ('id', 'guideline7'): 2131363677,  # ShimmerLayoutBindingImpl: slot 4, a guideline of shimmer_restaurant_footer_new
    ('id', 'res_shimmer_line_01'): 2131365413,  # ShimmerLayoutBindingImpl: slot 6, shimmer block 1 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_02'): 2131365414,  # ShimmerLayoutBindingImpl: slot 7, shimmer block 2 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_03'): 2131365415,  # ShimmerLayoutBindingImpl: slot 8, shimmer block 3 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_04'): 2131365416,  # ShimmerLayoutBindingImpl: slot 9, shimmer block 4 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_05'): 2131365419,  # ShimmerLayoutBindingImpl: slot 10, shimmer block 5 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_06'): 2131365422,  # ShimmerLayoutBindingImpl: slot 11, shimmer block 6 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_07'): 2131365424,  # ShimmerLayoutBindingImpl: slot 12, shimmer block 7 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_08'): 2131365425,  # ShimmerLayoutBindingImpl: slot 13, shimmer block 8 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_09'): 2131365426,  # ShimmerLayoutBindingImpl: slot 14, shimmer block 9 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_10'): 2131365427,  # ShimmerLayoutBindingImpl: slot 15, shimmer block 10 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_11'): 2131365428,  # ShimmerLayoutBindingImpl: slot 16, shimmer block 11 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_12'): 2131365429,  # ShimmerLayoutBindingImpl: slot 17, shimmer block 12 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_13'): 2131365430,  # ShimmerLayoutBindingImpl: slot 18, shimmer block 13 of the restaurant footer shimmer
    ('id', 'res_shimmer_line_14'): 2131365431,  # ShimmerLayoutBindingImpl: slot 19, shimmer block 14 of the restaurant footer shimmer
    ('id', 'shimmer'): 2131365878,  # ShimmerLayoutBindingImpl: slot 20, the shimmer block before the footer row
    ('id', 'res_footer_line_1'): 2131365400,  # ShimmerLayoutBindingImpl: slot 21, footer shimmer block 1
    ('id', 'res_footer_line_2'): 2131365401,  # ShimmerLayoutBindingImpl: slot 22, footer shimmer block 2
    ('id', 'res_footer_line_3'): 2131365402,  # ShimmerLayoutBindingImpl: slot 23, footer shimmer block 3
    ('id', 'res_footer_line_4'): 2131365403,  # ShimmerLayoutBindingImpl: slot 24, footer shimmer block 4
    ('id', 'line2'): 2131364318,  # ShimmerLayoutBinding2: slot 10, a line of the shimmer card (declared only: no layout)
    ('id', 'line4'): 2131364320,  # ShimmerLayoutBinding2: slot 12, a line of the shimmer card (declared only: no layout)
    ('id', 'line5'): 2131364321,  # ShimmerLayoutBinding2: slot 13, a line of the shimmer card (declared only: no layout)
    ('id', 'line6'): 2131364322,  # ShimmerLayoutBinding2: slot 14, a line of the shimmer card (declared only: no layout)
    ('id', 'orp_shimmer_view_1'): 2131364719,  # ShimmerGridBinding: slot 1, shimmerView1 (declared only: no layout)
    ('id', 'orp_shimmer_view_2'): 2131364720,  # ShimmerGridBinding: slot 2, shimmerView2 (declared only: no layout)
    ('id', 'orp_shimmer_view_3'): 2131364721,  # ShimmerGridBinding: slot 6, shimmerView3 (declared only: no layout)
    ('id', 'orp_shimmer_view_4'): 2131364723,  # ShimmerGridBinding: slot 5, shimmerView4; ShimmerBinding2 slot 3, shimmer_orp_grocery
    ('id', 'orp_shimmer_view_5'): 2131364724,  # ShimmerGridBinding: slot 4, shimmerView5; ShimmerBinding2 slot 2, shimmer_orp_grocery
    ('id', 'orp_shimmer_view_6'): 2131364725,  # ShimmerGridBinding: slot 7, shimmerView6 (declared only: no layout)
    ('id', 'orp_shimmer_view_7'): 2131364726,  # ShimmerGridBinding: slot 8, shimmerView7 (declared only: no layout)
    ('id', 'orp_shimmer_view_8'): 2131364727,  # ShimmerGridBinding: slot 9, shimmerView8 (declared only: no layout)
    ('id', 'orp_shimmer_view_9'): 2131364728,  # ShimmerGridBinding: slot 3, shimmerView9; ShimmerBinding2 slot 1, shimmer_orp_grocery
})
EXTRA_PINS.update({  # ids: the home and feed bindings
    ('id', 'no_available_content_view'): 2131364609,  # TabbedHomeBindingImpl slot 1, MainFeedBinding slot 24: NoContentView
    ('id', 'container_restaurant_call_fragment'): 2131362893,  # TabbedHomeBindingImpl 14, MainFeedBinding 25: call panel's frame (restaurantkit R's name)
    ('id', 'res_rating_blur_container'): 2131365396,  # TabbedHomeBindingImpl slot 3: the rating strip's blur container
    ('id', 'res_rating_blur_view'): 2131365397,  # TabbedHomeBindingImpl slot 4: the rating strip's BlurView
    ('id', 'rating_parent_layout'): 2131365159,  # TabbedHomeBindingImpl slot 5: the rating strip's row
    ('id', 'rate_bar_title'): 2131365144,  # TabbedHomeBindingImpl slot 6: the text beside the rating stars
    ('id', 'bottom_nav_bar'): 2131362505,  # TabbedHomeBindingImpl slot 8: BottomNavigationBar
    ('id', 'bottom_nav_bar_indicator'): 2131362507,  # TabbedHomeBindingImpl slot 9: BottomNavigationBarIndicator
    ('id', 'sheet_tab_layout'): 2131365879,  # TabbedHomeBindingImpl slot 10: the sheet's tab row
    ('id', 'restaurant_header_shimmer'): 2131365462,  # TabbedHomeBindingImpl slot 11: loading ShimmerView
    ('id', 'restaurant_footer_shimmer'): 2131365461,  # TabbedHomeBindingImpl slot 12: loading ShimmerView
    ('id', 'container_restaurant_fragment'): 2131362894,  # TabbedHomeBindingImpl 13, TabbedRestaurantActivity.getFragmentContainerId
    ('id', 'bottom_sheet_backdrop'): 2131363247,  # TabbedHomeBindingImpl slot 15: the View behind the bottom sheet
    ('id', 'bottom_sheet_layout'): 2131362467,  # TabbedHomeBindingImpl slot 16: the bottom sheet
    ('id', 'status_bar_space'): 2131366042,  # TabbedHomeBindingImpl slot 17: the sheet's status bar Space
    ('id', 'bottom_sheet_title_bar'): 2131362462,  # TabbedHomeBindingImpl slot 18: the sheet's title bar
    ('id', 'arrow_back_icon'): 2131362304,  # TabbedHomeBindingImpl slot 19: the title bar's back icon
    ('id', 'bottom_sheet_content_frame'): 2131362461,  # TabbedHomeBindingImpl slot 21: the sheet's fragment frame
    ('id', 'bottom_divider'): 2131362489,  # MainFeedBinding slot 2: the header's View before the info bar
    ('id', 'res_app_bar_layout'): 2131365387,  # MainFeedBinding slot 4: AppBarLayout
    ('id', 'menu_review_tabs'): 2131364535,  # MainFeedBinding slot 8: the menu/reviews ZSwitcherTabLayout
    ('id', 'menu_snippets_container'): 2131364648,  # MainFeedBinding slot 9: the list Container below the tabs
    ('id', 'menu_body_recycler_view'): 2131364510,  # MainFeedBinding slot 10: ZTouchInterceptRecyclerView
    ('id', 'orp_shimmer_view'): 2131364722,  # MainFeedBinding slot 11: the page's ShimmerView
    ('id', 'restaurant_toolbar_title'): 2131365459,  # MainFeedBinding slot 14: the toolbar's restaurant name
    ('id', 'toolbar_bottom_separator'): 2131366487,  # MainFeedBinding slot 15: the View under the toolbar
    ('id', 'frame_layout_content'): 2131363565,  # MainFeedBinding slot 16: the frame holding the pager
    ('id', 'menu_review_view_pager'): 2131364536,  # MainFeedBinding slot 17: NoSwipeViewPager
    ('id', 'res_shimmer_view'): 2131365412,  # MainFeedBinding slot 18: the tabs' ShimmerView
    ('id', 'container_category_switcher'): 2131362884,  # MainFeedBinding slot 19: the category switcher's frame
    ('id', 'search_container_frame'): 2131365755,  # MainFeedBinding slot 20: the search frame
    ('id', 'cart_background_overlay'): 2131362692,  # MainFeedBinding slot 22: the View behind the cart
    ('id', 'cart_fragment_container'): 2131362696,  # MainFeedBinding slot 23: the cart's frame
})
EXTRA_PINS.update({  # ids: the other bindings and classes
    ('id', 'about_open_source'): 2131362088,  # AboutUsBindingImpl: the open-source row (its view keeps title_item)
    ('id', 'about_terms_of_use'): 2131362089,  # AboutUsBindingImpl: the terms row (its view keeps subtitle_item)
    ('id', 'actions_container'): 2131362192,  # RecommendationBinding: the like/dislike row (the R files' name)
    ('id', 'address_map_image'): 2131362250,  # RestaurantViewHolder: the map thumbnail (the R files' name)
    ('id', 'zalvorix_container'): 2131362257,  # ZalvoRixHelper, NotificationActivity, UserProfileActivity, ContainerBinding, AboutUsBindingImpl: the content frame that holds the zalvorix
    ('id', 'app_bar_event_list'): 2131362293,  # NitroOverlayBinding2: the event list's app bar
    ('id', 'gold_unlock_animation'): 2131362324,  # PromoTextBinding: the unlocked gold header's animation (layout_gold_activated)
    ('id', 'back_arrow_icon'): 2131362332,  # UserCollectionDetailBinding: the header's back icon
    ('id', 'blank_loading_overlay'): 2131362388,  # CheckoutFormBinding: the edit profile's loading view (activity_edit_profile)
    ('id', 'photos_video_container'): 2131362408,  # RestaurantPhotosBinding: the photos' video list
    ('id', 'comments'): 2131362836,  # CommentSubmitListener: the photo's comment count, which ZPhotoCommentsLikes finds by name
    ('id', 'bookmarks_header_layout'): 2131362859,  # UserCollectionDetailBinding: the header row
    ('id', 'cover_photo_label'): 2131362954,  # CheckoutFormBinding: a label no code reads
    ('id', 'date_container'): 2131363020,  # BookingBinding, ReviewLayoutBinding: the booking's date row
    ('id', 'tag_card_subtitle'): 2131363042,  # TagCardBinding: the card's subtitle
    ('id', 'details_layout'): 2131363069,  # AboutUsBindingImpl: the root layout the page hides (activity_about_us)
    ('id', 'edit_phone_action_layout'): 2131363222,  # CheckoutFormBinding: the phone action row (activity_edit_profile)
    ('id', 'rating_histogram_space'): 2131363246,  # RestaurantRatingBinding: the histogram's space
    ('id', 'empty_state_button'): 2131363254,  # BookmarksCallbacks: the empty state's button
    ('id', 'tag_card_title'): 2131363288,  # TagCardBinding: the card's title
    ('id', 'first_section_container'): 2131363456,  # SearchPlanSectionBinding: the first plan card
    ('id', 'gold_cart_button'): 2131363629,  # MenuCartBindingImpl: the gold cart's button
    ('id', 'guest_count'): 2131363673,  # ReviewLayoutBinding: the booking's guests
    ('id', 'action_button_guideline'): 2131363674,  # UserActionButtonBindingImpl: the button's guideline
    ('id', 'histogram_barrier'): 2131363779,  # RestaurantRatingBinding: the histogram's barrier
    ('id', 'snippet_icon'): 2131364156,  # ButtonCardBinding: the card's icon
    ('id', 'snippet_image'): 2131364158,  # ButtonCardBinding, RestaurantSectionTagBinding: the snippet's image (item_v2_image_text_snippet_type_26)
    ('id', 'review_snippet_header'): 2131364185,  # ReviewSnippetBindingImpl: the review header
    ('id', 'month_text'): 2131364562,  # ReviewLayoutBinding: the booking's month
    ('id', 'phone_number_anchor'): 2131364903,  # CheckoutFormBinding: the profile tour's anchor by the phone number (activity_edit_profile)
    ('id', 'phone_number_label'): 2131364904,  # CheckoutFormBinding: a label no code reads
    ('id', 'proceed_arrow'): 2131365037,  # BookingBinding: the arrow that opens the booking
    ('id', 'profile_photo_label'): 2131365051,  # CheckoutFormBinding: a label no code reads
    ('id', 'photo_upload_progress'): 2131365055,  # CheckoutFormBinding: the photo upload's progress (activity_edit_profile)
    ('id', 'rate_tag_text'): 2131365148,  # FeedRatingBinding: the rating's tag text
    ('id', 'review_highlights_title'): 2131365537,  # RatingBinding2: the review highlights' title
    ('id', 'status_additional_text'): 2131366046,  # ReviewLayoutBinding: the booking's second status line
    ('id', 'timing_divider'): 2131366420,  # BrandPageAdapter: the row shown with the timing description
    ('id', 'timing_text'): 2131366423,  # ReviewLayoutBinding: the booking's time
    ('id', 'action_button_badge'): 2131366426,  # UserActionButtonBindingImpl: the button's badge
    ('id', 'snippet_tag'): 2131366625,  # RestaurantSectionTagBinding: the snippet's tag (item_v2_image_text_snippet_type_26)
    ('id', 'snippet_title'): 2131366626,  # ButtonCardBinding, RestaurantSectionTagBinding: the snippet's title (item_v2_image_text_snippet_type_26)
    ('id', 'snippet_subtitle'): 2131366627,  # ButtonCardBinding, RestaurantSectionTagBinding: the snippet's subtitle (item_v2_image_text_snippet_type_26)
    ('id', 'view_cart_spacer'): 2131366973,  # MenuCartBindingImpl: the spacer above the cart button
})


def first_commit_values():
    vals = {}
    for dp, dn, fn in os.walk(os.path.join(ROOT, 'src', 'pending', 'java')):
        for f in fn:
            m = re.match(r'R(?:\$(\w+))?(?:\.\d+)?\.java$', f)
            if not m:
                continue
            cur = m.group(1)
            for line in open(os.path.join(dp, f), encoding='utf-8'):
                c = re.search(r'class (\w+)\s*\{', line)
                if c and c.group(1) != 'R' and not c.group(1).startswith('R$'):
                    cur = c.group(1)
                v = re.search(r'(?:static final|final static) int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', line)
                # aapt 1 needs attr as the package's first type, where the first commit has anim:
                # attr, anim, animator and array are left to aapt (the code writes none of their
                # numbers; the six anim/animator/array literals name their resource instead)
                if v and cur not in ('styleable', 'attr', 'anim', 'animator', 'array') \
                        and int(v.group(2), 0) >= 0x7f000000:
                    vals[(cur, v.group(1))] = int(v.group(2), 0)
    vals.update(EXTRA_PINS)
    return vals


def defined(res_dirs):
    """(type, name as R writes it) -> the resource's own name, for every resource the folders define."""
    out = {}
    for res in res_dirs:
        for sub in os.listdir(res):
            base = sub.split('-')[0]
            for f in glob.glob(os.path.join(res, sub, '*')):
                name = os.path.basename(f).split('.')[0]
                if base != 'values':
                    out[(base, name)] = name
                if f.endswith('.xml'):
                    txt = open(f, encoding='utf-8', errors='replace').read()
                    for n in re.findall(r'@\+id/([\w.]+)', txt):
                        out[('id', n)] = n
                    if base == 'values':
                        for tag, attrs in re.findall(r'<([\w-]+)\s([^>]*?)/?>', txt):
                            m = re.search(r'\bname="([^"]+)"', attrs)
                            if not m or tag in ('public', 'enum', 'flag', 'java-symbol'):
                                continue
                            t = re.search(r'\btype="(\w+)"', attrs)
                            typ = t.group(1) if tag == 'item' and t else tag
                            typ = {'string-array': 'array', 'integer-array': 'array'}.get(typ, typ)
                            if tag == 'declare-styleable':
                                continue
                            if typ in VALUE_TYPES and not m.group(1).startswith('android:'):
                                out[(typ, m.group(1).replace('.', '_'))] = m.group(1)
    return out


def r_packages():
    """Packages whose R the code in the build names: imported, or its own package's R."""
    pkgs = {'com.application.zomato'}
    # pending files too, so that a file can be tried against the build with its R already there
    for src in ('src/main/java', 'src/pending/java', 'src/test/java', 'stubs'):
        for dp, dn, fn in os.walk(os.path.join(ROOT, src)):
            for f in fn:
                if not f.endswith(('.kt', '.java')):
                    continue
                txt = open(os.path.join(dp, f), encoding='utf-8', errors='replace').read()
                imps = re.findall(r'^import\s+([\w.]+)\.R\s*;?\s*$', txt, re.M)
                pkgs.update(imps)
                if not imps and re.search(r'(?<![\w.])R\.\w+\.', txt):
                    p = re.search(r'^package\s+([\w.]+)', txt, re.M)
                    if p:
                        pkgs.add(p.group(1))
    return sorted(pkgs)


def fix_for_aapt1(res, formats):
    """Newer AARs write what Debian's aapt (1) can't read: <id name> tags, formats given to
    android: attributes in styleables, and an attribute that two AARs define with other formats
    (aapt2 merges those; the later one here just refers to the first). Rewritten in place."""
    def one_format(m):
        name, fmt = m.group(2) or m.group(3), m.group(1) or m.group(4)
        if formats.setdefault(name, fmt) != fmt:
            return '<attr name="%s"/>' % name
        return m.group(0)
    for f in glob.glob(os.path.join(res, 'values*', '*.xml')):
        txt = open(f, encoding='utf-8').read()
        new = re.sub(r'<attr (?:format="([^"]*)" name="(\w+)"|name="(\w+)" format="([^"]*)")\s*/>', one_format, txt)
        new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = re.sub(r'(<attr name="android:\w+")\s+format="[^"]*"', r'\1', new)
        new = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', new)
        if new != txt:
            open(f, 'w', encoding='utf-8').write(new)


def main():
    aars = [os.path.join(T, 'aars', l.strip(), 'res') for l in open(os.path.join(T, 'aars', 'list.txt'))]
    aars = [d for d in aars if os.path.isdir(d)]
    formats = {}
    for d in aars:
        fix_for_aapt1(d, formats)
    own = os.path.join(ROOT, 'src', 'main', 'res')
    have = defined([own] + aars)
    pub = os.path.join(T, 'res-public', 'values')
    os.makedirs(pub, exist_ok=True)
    with open(os.path.join(pub, 'public.xml'), 'w') as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
        for (t, n), v in sorted(first_commit_values().items(), key=lambda x: x[1]):
            if (t, n) in have:
                if t == 'id':  # aapt checks public ids before it reads the layouts' @+id
                    f.write('    <item type="id" name="%s" />\n' % n)
                f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, have[(t, n)], v))
        f.write('</resources>\n')
    gen = os.path.join(T, 'generated-sources', 'r')
    apk_dir = os.path.join(T, 'robolectric')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen, exist_ok=True)
    os.makedirs(apk_dir, exist_ok=True)
    pkgs = [p for p in r_packages() if p != 'com.application.zomato']
    # each AAR's own R, with the merged ids, as the libraries' classes read them
    for l in open(os.path.join(T, 'aars', 'list.txt')):
        m = os.path.join(T, 'aars', l.strip(), 'AndroidManifest.xml')
        p = re.search(r'package="([\w.]+)"', open(m, encoding='utf-8').read()) if os.path.isfile(m) else None
        if p and p.group(1) not in pkgs and p.group(1) != 'com.application.zomato':
            pkgs.append(p.group(1))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'), '-I', FRAMEWORK,
           '-S', os.path.dirname(pub), '-S', own]
    for d in aars:
        cmd += ['-S', d]
    cmd += ['-A', os.path.join(ROOT, 'src', 'main', 'assets')]  # the assets that the code opens (Lottie files)
    cmd += ['-J', gen, '-F', os.path.join(apk_dir, 'resources.ap_')]
    if pkgs:
        cmd += ['--extra-packages', ':'.join(pkgs)]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.exit(r.stderr[-20000:])
    cfg = os.path.join(apk_dir, 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    assets = os.path.join(ROOT, 'src', 'main', 'assets')
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_merged_assets=%s\n'
                'android_custom_package=com.application.zomato\n' % (
                    os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml'),
                    os.path.join(apk_dir, 'resources.ap_'), assets))


if __name__ == '__main__':
    main()
