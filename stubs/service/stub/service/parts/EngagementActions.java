package stub.service.parts;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stub.service.Reply;
import stub.service.Request;
import stub.service.StubService;
import stub.service.Store;

/**
 * Part J's calls: coupons, loyalty, surveys and their answers, the email and text clubs, talk
 * posts and comments, and events. Seed tables (stubs/seed.json, under "part_J"): coupons,
 * loyaltyPrograms, loyaltyMembers, loyaltyRedeems, surveys, surveyQuestions, surveyOptions,
 * events. What the app sends lands in surveyAnswers, subscribers, loyaltyRequests, talks and
 * talkComments.
 */
public class EngagementActions implements StubService.Actions {

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;

		// Coupons: the list element's children are read as elements, one per coupon.
		s.action("GetCouponsbyLocationId", req -> coupons("LocationId", req.get("LocationId"), req.get("Type")));
		s.action("GetCouponsbyAppId", req -> coupons("AppId", req.get("AppId"), req.get("Type")));

		// Surveys.
		s.action("GetSurveyForAppsbyAppId", req -> Reply.xml(Reply.list("GetTitlesbyAppIdList", "Survey",
				store.where("surveys", "AppId", req.get("AppId")),
				Arrays.asList("Id", "Title", "Description", "SurveyType", "ExpirationDate"))));
		s.action("Surveyansweripaddress", req -> {
			Set<String> questions = new LinkedHashSet<String>();
			for (Map<String, String> a : answers(req.get("IpAddress"), req.get("SurveyId"))) {
				questions.add(a.get("QuestionId"));
			}
			StringBuilder sb = new StringBuilder("<QuetionIdSelect>");
			for (String q : questions) {
				sb.append(Reply.element("QuestionId", q));
			}
			return Reply.xml(sb.append("</QuetionIdSelect>").toString());
		});
		s.action("GetSurveyAnswerByIpaddress", req -> Reply.xml(Reply.list("SelectSurveyAnswerList", "SurveyAnswers",
				answers(req.get("IpAddress"), req.get("SurveyId")), Arrays.asList("OptionName", "QuestionId", "TestOption"))));
		s.action("QuestinselectSurveyId", req -> Reply.xml(Reply.list("QuestionandAnswerList", "Question",
				store.where("surveyQuestions", "SurveyId", req.get("SurveyId")), Arrays.asList("Id", "Name", "OptionGroup"))));
		// A question's options: this call names no action.
		s.path("/Services/QuestionService.svc/json/GetXml", req -> Reply.xml(Reply.list("AnswersList", "Answer",
				store.where("surveyOptions", "QuestionId", req.get("QuestionId")), Arrays.asList("Description"))));
		s.action("DeleteSurvey", req -> {
			store.table("surveyAnswers").removeAll(answers(req.get("Ipaddress"), req.get("SurveyId")));
			return Reply.ok();
		});
		s.action("InsertSurveyAnswer", req -> {
			Map<String, String> answer = req.record("SurveyAnswers");
			if (answer.get("SurveyId") == null || store.find("surveys", "Id", answer.get("SurveyId")) == null) {
				return Reply.status(400, "Unknown survey");
			}
			store.insert("surveyAnswers", "AnswerId", answer);
			return Reply.ok();
		});
		s.action("SurveyexpdateSelect", req -> Reply.xml(Reply.list("SurveyansweripaddressList", "Survey",
				store.where("surveys", "Id", req.get("SurveyId")),
				Arrays.asList("EmployeePermission", "UserPermission", "ExpirationDate", "CreatedDateTime"))));
		s.action("GetSurveyResponce", req -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> a : store.where("surveyAnswers", "QuestionId", req.get("QuestionId"))) {
				if (req.get("OptionName").equals(a.get("OptionName"))) {
					found.add(a);
				}
			}
			return Reply.xml(Reply.list("ResponceSurveyList", "SurveyAnswers", found, Arrays.asList("AnswerId")));
		});
		s.action("GetQuestionCount", req -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> a : store.where("surveyAnswers", "QuestionId", req.get("QuestionId"))) {
				if (req.get("SurveyId").equals(a.get("SurveyId"))) {
					found.add(a);
				}
			}
			return Reply.xml(Reply.list("GetQuestionIDResponse", "SurveyAnswers", found, Arrays.asList("AnswerId")));
		});

		// Email and text clubs (JSON).
		s.method("CheckEmailorTextClubPhoneNumber", req -> {
			boolean phone = "CheckPhoneNumber".equalsIgnoreCase(req.get("Action"));
			int count = subscribers(phone ? "PhoneNumber" : "Email", phone ? req.get("PhoneNumber") : req.get("UserEmail"),
					req.get("LocationId")).size();
			Map<String, Object> entry = new LinkedHashMap<String, Object>();
			if (count > 0) {
				entry.put("Count", count);
			}
			return Reply.json(Collections.singletonMap("AlreadyUserEmailList", Collections.singletonList(entry)));
		});
		s.method("InsertEmailSubscribers", req -> subscribe(req, "Email"));
		s.method("InsertTextSubscribers", req -> subscribe(req, "PhoneNumber"));

		// Loyalty (JSON).
		s.method("GetUserLoyalty", req -> loyalty(nested(req, "UserLoyalty")));
		s.method("InsertLoyaltyRequest", req -> {
			Map<String, String> request = nested(req, "UserLoyaltyRequest");
			if (store.find("loyaltyPrograms", "AppId", request.get("AppId")) == null) {
				return Reply.status(404, "No loyalty programme");
			}
			request.put("Status", "Pending");
			request.put("RequestedDateTime", now());
			store.insert("loyaltyRequests", "RequestId", request);
			return loyalty(request);
		});
		s.method("UpdateLoyaltyRedeemStatus", req -> {
			Map<String, String> redeem = nested(req, "UserRedeemLoyalty");
			Map<String, String> row = store.find("loyaltyRedeems", "RedeemId", redeem.get("RedeemId"));
			if (row == null) {
				return Reply.status(404, "No such reward");
			}
			row.put("LoyaltyStatus", redeem.get("Status"));
			return Reply.json(Collections.singletonMap("UpdateLoyaltyRedeemStatusResult", row.get("LoyaltyStatus")));
		});

		// Talk.
		s.action("TalksSelectByAppId", req -> {
			List<Map<String, String>> talks = new ArrayList<Map<String, String>>(store.where("talks", "AppId", req.get("AppId")));
			talks.sort((a, b) -> b.get("CreatedDateTime").compareTo(a.get("CreatedDateTime")));
			return Reply.xml(Reply.list("TalksListByAppId", "Talk", talks, Arrays.asList("UserName", "UserPicture", "Comments",
					"CommentsCount", "LikesCount", "TalkId", "CreatedDateTime")));
		});
		s.action("InsertTalkProcess", req -> {
			Map<String, String> talk = req.record("Talk");
			if (talk.get("Comments") == null || talk.get("Comments").trim().isEmpty()) {
				return Reply.status(400, "Empty comment");
			}
			talk.put("UserName", userName(talk.get("UserId")));
			talk.put("CommentsCount", "0");
			talk.put("LikesCount", "0");
			talk.put("CreatedDateTime", now());
			store.insert("talks", "TalkId", talk);
			return Reply.ok();
		});
		s.action("TalkCommentsSelectByTalkId", req -> Reply.xml(Reply.list("TalkCommentsListByTalkId", "TalkComment",
				store.where("talkComments", "TalkId", req.get("TalkId")), Arrays.asList("Comments", "FirstName"))));
		s.action("InsertTalkComments", req -> {
			Map<String, String> comment = req.record("Talk");
			Map<String, String> talk = store.find("talks", "TalkId", comment.get("TalkId"));
			if (talk == null) {
				return Reply.status(404, "No such talk");
			}
			Map<String, String> user = store.find("users", "UserId", comment.get("UserId"));
			comment.put("FirstName", user == null ? "" : user.getOrDefault("FirstName", ""));
			store.insert("talkComments", "CommentId", comment);
			talk.put("CommentsCount", String.valueOf(store.where("talkComments", "TalkId", talk.get("TalkId")).size()));
			return Reply.ok();
		});

		// Events.
		s.action("CompanyEventsByAppId", req -> Reply.xml(Reply.list("CompanyEventsListByAppId", "Event",
				store.where("events", "AppId", req.get("AppId")), Arrays.asList("EventName", "Description", "EventDate",
						"EventEndDate", "EventId", "EventTime", "EventEndTime", "Venue", "EventImage", "EventOrganizer"))));
	}

	private Reply coupons(String field, String value, String type) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> c : store.where("coupons", field, value)) {
			if (c.get("Type").equalsIgnoreCase(type)) {
				found.add(c);
			}
		}
		return Reply.xml(Reply.list("GetAppCouponsList", "Coupons", found,
				Arrays.asList("Description", "Title", "Image", "Discount", "FromDate", "ToDate", "code")));
	}

	private List<Map<String, String>> answers(String ip, String surveyId) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> a : store.where("surveyAnswers", "IpAddress", ip)) {
			if (surveyId.equals(a.get("SurveyId"))) {
				found.add(a);
			}
		}
		return found;
	}

	private List<Map<String, String>> subscribers(String field, String value, String locationId) {
		List<Map<String, String>> found = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : store.where("subscribers", field, value)) {
			if (String.valueOf(locationId).equals(r.get("LocationId"))) {
				found.add(r);
			}
		}
		return found;
	}

	private Reply subscribe(Request req, String field) {
		Map<String, String> subscriber = nested(req, "EmailandTextSubscribers");
		Map<String, String> result = new LinkedHashMap<String, String>();
		if (!subscribers(field, subscriber.get(field), subscriber.get("LocationId")).isEmpty()) {
			result.put("SuccessMsg", "");
			result.put("ErrorMessage", subscriber.get(field) + " is already subscribed");
		} else {
			subscriber.put("SubscribedDateTime", now());
			store.insert("subscribers", "SubscriberId", subscriber);
			result.put("SuccessMsg", "Successfully Inserted");
			result.put("ErrorMessage", "");
		}
		return Reply.json(Collections.singletonMap("Already10Questions",
				Collections.singletonMap("ResponseErrors", Collections.singletonList(result))));
	}

	/** The user's loyalty: programme, progress, rewards to redeem (not approved) and history (approved). */
	private Reply loyalty(Map<String, String> request) {
		Map<String, String> program = store.find("loyaltyPrograms", "AppId", request.get("AppId"));
		if (program == null) {
			return Reply.status(404, "No loyalty programme");
		}
		Map<String, String> member = null;
		for (Map<String, String> m : store.where("loyaltyMembers", "UserId", request.get("UserId"))) {
			if (m.get("AppId").equals(request.get("AppId"))) {
				member = m;
			}
		}
		List<Map<String, String>> rewards = new ArrayList<Map<String, String>>();
		List<Map<String, String>> history = new ArrayList<Map<String, String>>();
		for (Map<String, String> r : store.where("loyaltyRedeems", "UserId", request.get("UserId"))) {
			if (r.get("AppId").equals(request.get("AppId"))) {
				("Approved".equalsIgnoreCase(r.get("LoyaltyStatus")) ? history : rewards).add(r);
			}
		}
		Map<String, Object> reply = new LinkedHashMap<String, Object>();
		reply.put("LoyaltyType", program.get("LoyaltyType"));
		reply.put("Price", program.get("Price"));
		reply.put("Reward", program.get("Reward"));
		reply.put("UserPurchasedAmount", member == null ? "0" : member.get("UserPurchasedAmount"));
		reply.put("Visits", member == null ? "0" : member.get("Visits"));
		reply.put("Rewards", rewards);
		reply.put("History", history);
		return Reply.json(reply);
	}

	@SuppressWarnings("unchecked")
	private static Map<String, String> nested(Request req, String name) {
		Map<String, String> r = new LinkedHashMap<String, String>();
		Object o = req.json == null ? null : req.json.get(name);
		if (o instanceof Map) {
			for (Map.Entry<String, Object> e : ((Map<String, Object>) o).entrySet()) {
				Object v = e.getValue();
				if (v instanceof Double && ((Double) v) == Math.rint((Double) v)) {
					v = ((Double) v).longValue();
				}
				r.put(e.getKey(), v == null ? "" : String.valueOf(v));
			}
		}
		return r;
	}

	private String userName(String userId) {
		Map<String, String> user = store.find("users", "UserId", userId);
		return user == null ? "" : (user.getOrDefault("FirstName", "") + " " + user.getOrDefault("LastName", "")).trim();
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
	}
}
