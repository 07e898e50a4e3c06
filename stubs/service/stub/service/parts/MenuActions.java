package stub.service.parts;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import stub.service.Reply;
import stub.service.Store;
import stub.service.StubService;

/**
 * Part F (menu and food ordering up to the cart): a location's menu categories and colours, a
 * category's items (and sub-categories), an item's options, an option's choices, a choice's child
 * options, the order settings of a location and the hours of a time period. All from the seed's
 * tables F_categories, F_items, F_options, F_choices, F_childOptions, F_menuColors,
 * F_orderSettings and F_hours, and the items' pictures (drawn in each item's ImageColor). The menu's refresh status (GetRefreshStatusById) is part A's answer.
 */
public class MenuActions implements StubService.Actions {

	private Store store;

	@Override
	public void register(StubService s) {
		store = s.store;
		s.action("GetNewMenuCategoriesByLocationId", req -> Reply.xml(Reply.list("restuarantMenuList", "Menu",
				store.where("F_categories", "LocationId", req.get("LocationId")),
				Arrays.asList("Id", "Image", "Name", "TimePeriodId", "TimeStatus", "ViewOnly", "Description",
						"CatTimings", "WorkingTime"))));
		s.action("GetMenuColorsByAppId", req -> Reply.xml(Reply.list("MenuColorsList", "MenuColors",
				store.where("F_menuColors", "AppId", req.get("AppId")),
				Arrays.asList("EvenRowColor", "EvenRowTextColor", "OddRowColor", "OddRowTextColor", "SectionBarColor",
						"SectionBarTextColor", "OptionBGColor", "OptionTextColor"))));
		s.action("GetCategoryItemsByCategoryId", req -> Reply.xml(Reply.list("restuarantMenuList", "Menu",
				store.where("F_items", "CategoryId", req.get("Id")),
				Arrays.asList("Id", "Name", "Description", "Price", "Image", "EntityType", "PopularItem", "SpicyItem",
						"Vegetarian", "GlutenFreeItem", "RawItem"))));
		s.action("GetItemOptionsByMenuItemId", req -> Reply.xml(Reply.list("ItemOptionsListByMenuItemId", "ItemOption",
				store.where("F_options", "MenuItemId", req.get("MenuItemId")),
				Arrays.asList("OptionId", "OptionName", "MultipleSelections", "MenuItemId", "Active", "MinSize", "MaxSize"))));
		s.action("GetItemOptionChoicesByOptionId", req -> Reply.xml(Reply.list("ItemOptionChoicesListByOptionId",
				"ItemOptionChoice", store.where("F_choices", "OptionId", req.get("OptionId")),
				Arrays.asList("ChoiceId", "ChoiceName", "Price", "OptionId", "ChildExist"))));
		s.action("GetChildOptionsByChoiceId", req -> {
			List<Map<String, String>> found = new ArrayList<Map<String, String>>();
			for (Map<String, String> o : store.where("F_childOptions", "ParentChoiceId", req.get("ChoiceId"))) {
				if (req.get("OptionId").isEmpty() || req.get("OptionId").equalsIgnoreCase(o.get("ParentOptionId"))) {
					found.add(o);
				}
			}
			return Reply.xml(Reply.list("ItemOptionsListByMenuItemId", "ItemOption", found,
					Arrays.asList("OptionId", "OptionName", "OptionPrice", "MultipleSelections", "ParentChoiceId",
							"ParentOptionId", "MinSize", "MaxSize")));
		});
		s.action("GetOrdersSettingsbyLocationId", req -> Reply.xml(Reply.list("OrdersSettingsListByAppId",
				"OrdersSettings", store.where("F_orderSettings", "LocationId", req.get("LocationId")),
				Arrays.asList("AcceptDelivery", "AcceptPickupFoodOrders", "DeliveryFee", "TaxesByState",
						"AllowCancellation", "DeliveryMinimum", "DeliveryWithInMiles"))));
		// An item's picture: a PNG in the item's ImageColor.
		s.path("/files/menu/*", req -> {
			String name = req.path.substring(req.path.lastIndexOf('/') + 1);
			Map<String, String> item = store.find("F_items", "Id", name.replace(".png", ""));
			if (item == null || item.getOrDefault("ImageColor", "").isEmpty()) {
				return Reply.status(404, "No picture " + name);
			}
			BufferedImage img = new BufferedImage(160, 120, BufferedImage.TYPE_INT_RGB);
			Graphics2D g = img.createGraphics();
			g.setColor(Color.decode(item.get("ImageColor")));
			g.fillRect(0, 0, 160, 120);
			g.dispose();
			ByteArrayOutputStream png = new ByteArrayOutputStream();
			ImageIO.write(img, "png", png);
			return new Reply(200, "image/png", png.toByteArray());
		});
		s.action("RestauranthourByTimePeriodId", req -> Reply.xml(Reply.list("RestaurantHoursList", "RestaurantHours",
				store.where("F_hours", "TimePeriodId", req.get("TimePeriodId")),
				Arrays.asList("TimePeriodName", "WeekDay", "FromHour", "FromMinute", "ToHour", "ToMinute"))));
	}
}
