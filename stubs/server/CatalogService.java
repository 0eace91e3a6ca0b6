// Stand-in for the app's server: the start (update check, splash ad, device data) and the
// area / school / class look-ups and the subjects of a term, answered from app.json, areas.json,
// schools.json, classes.json and grades.json of the data folder.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.UUID;

import server.StubServer.Call;
import server.StubServer.Handler;
import server.StubServer.Refusal;

class CatalogService {

    static void register(Map<String, Handler> codes, Map<String, Handler> methods) {
        codes.put("06001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject update = call.data.app.getAsJsonObject("update");
                String latest = Call.str(update, "version");
                String current = call.str("version");
                boolean newer = current.length() > 0 && compareVersions(latest, current) > 0;
                JsonObject entity = new JsonObject();
                entity.addProperty("version", newer ? latest : current);
                entity.addProperty("isLatest", newer ? 0 : 1);
                entity.addProperty("isConstraint", newer && compareVersions(Call.str(update, "minVersion"), current) > 0 ? 1 : 0);
                entity.addProperty("remark", newer ? Call.str(update, "remark") : "");
                entity.addProperty("downUrl", newer ? Call.str(update, "downUrl") : "");
                return entity;
            }
        });
        codes.put("02001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the subjects of the asked term, and the site the member chose (18002), else that of the member's school
                JsonObject term = StubData.find(call.data.grades, "termId", call.str("termId"));
                JsonObject page = new JsonObject();
                page.add("subjectList", term != null && term.has("subjects") ? term.get("subjects") : new JsonArray());
                JsonObject member = call.sessionMember();
                JsonObject school = member == null ? null : StubData.find(call.data.schools, "schoolId", Call.str(member, "schoolId"));
                JsonObject area = member == null ? null : call.data.area(Call.str(member, "siteId"));
                area = area != null || school == null ? area : call.data.area(Call.str(school, "areaId"));
                if (area != null) {
                    page.addProperty("siteId", Integer.parseInt(Call.str(area, "id")));
                    page.addProperty("siteName", Call.str(area, "areaName"));
                }
                return page;
            }
        });
        codes.put("21001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // the first ad shown to this os and version; none gives no data
                for (JsonElement e : ads(call)) {
                    JsonObject ad = e.getAsJsonObject();
                    String os = Call.str(ad, "os");
                    if (AccountService.flag(ad, "active") && (os.length() == 0 || os.equalsIgnoreCase(call.str("os")))) {
                        JsonObject info = ad.deepCopy();
                        info.remove("active");
                        info.remove("os");
                        return info;
                    }
                }
                return null;
            }
        });
        codes.put("21002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject ad = StubData.find(ads(call), "id", call.str("bannerId"));
                JsonObject v = new JsonObject();
                v.addProperty("isValidate", ad != null && AccountService.flag(ad, "active") ? 1 : 0);
                return v;
            }
        });
        codes.put("15001", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return new JsonObject();
            }
        });
        codes.put("15002", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String id = call.str("basicDataId");
                JsonObject data = new JsonObject();
                data.addProperty("basicDataId", id.length() > 0 ? id : UUID.randomUUID().toString().replace("-", ""));
                return data;
            }
        });
        codes.put("05003", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                // level 1 provinces, 2 cities of Id, 3 districts of Id, 4 schools of district Id
                String level = call.str("level");
                String id = call.str("Id");
                JsonArray list = new JsonArray();
                if ("4".equals(level)) {
                    for (JsonElement e : schoolsOf(call, id, 1)) {
                        JsonObject s = e.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Call.str(s, "schoolId"));
                        item.addProperty("name", Call.str(s, "schoolName"));
                        item.addProperty("pinyin", Call.str(s, "pinyin"));
                        item.add("grades", s.get("grades"));
                        list.add(item);
                    }
                } else {
                    for (JsonElement e : areasOf(call, "1".equals(level) ? "" : id)) {
                        JsonObject a = e.getAsJsonObject();
                        JsonObject item = new JsonObject();
                        item.addProperty("id", Call.str(a, "id"));
                        item.addProperty("name", Call.str(a, "areaName"));
                        list.add(item);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("areaSchool", list);
                return data;
            }
        });
        methods.put("common.ProvinceCityServiceFacade.getAreaInfoByPraIdList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                return areasOf(call, call.str("prarentId"));
            }
        });
        methods.put("member.RegisterServiceFacade.getSchoolList", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                String type = call.str("type");
                return schoolsOf(call, call.str("areaId"), type.length() == 0 ? 1 : Integer.parseInt(type));
            }
        });
        methods.put("common.SchoolClassServiceFacade.getBySchoolIdAndGrade", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                if (call.data.school(call.str("schoolId")) == null) {
                    throw new Refusal("SCHOOL_NOT_FOUND", "学校不存在");
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : call.data.classes) {
                    JsonObject c = e.getAsJsonObject();
                    if (Call.str(c, "schoolId").equals(call.str("schoolId")) && Call.str(c, "grade").equals(call.str("grade"))) {
                        list.add(c);
                    }
                }
                return list;
            }
        });
        methods.put("member.RegisterServiceFacade.checkSchoolCooperant", new Handler() {
            @Override
            public JsonElement handle(Call call) {
                JsonObject school = call.data.school(call.str("schoolId"));
                if (school == null) {
                    throw new Refusal("SCHOOL_NOT_FOUND", "学校不存在");
                }
                return new JsonPrimitive(AccountService.flag(school, "cooperant"));
            }
        });
    }

    static JsonArray ads(Call call) {
        JsonElement ads = call.data.app.get("ads");
        return ads != null && ads.isJsonArray() ? ads.getAsJsonArray() : new JsonArray();
    }

    /** Areas whose parent is the id given ("" gives the provinces). */
    static JsonArray areasOf(Call call, String parentId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.areas) {
            if (Call.str(e.getAsJsonObject(), "prarentId").equals(parentId)) {
                list.add(e);
            }
        }
        return list;
    }

    /** Schools of a district; type 2 keeps only the partner schools, 1 keeps all. */
    static JsonArray schoolsOf(Call call, String areaId, int type) {
        JsonArray list = new JsonArray();
        for (JsonElement e : call.data.schools) {
            JsonObject s = e.getAsJsonObject();
            if (Call.str(s, "areaId").equals(areaId) && (type != 2 || AccountService.flag(s, "cooperant"))) {
                JsonObject item = new JsonObject();
                item.addProperty("schoolId", Call.str(s, "schoolId"));
                item.addProperty("schoolName", Call.str(s, "schoolName"));
                item.addProperty("pinyin", Call.str(s, "pinyin"));
                item.add("grades", s.has("grades") ? s.get("grades") : new JsonArray());
                list.add(item);
            }
        }
        return list;
    }

    /** Compares dotted versions part by part as numbers: "3.10.0" is newer than "3.8.5". */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? number(pa[i]) : 0;
            int y = i < pb.length ? number(pb[i]) : 0;
            if (x != y) {
                return x < y ? -1 : 1;
            }
        }
        return 0;
    }

    private static int number(String s) {
        String digits = s.replaceAll("\\D.*", "");
        return digits.length() == 0 ? 0 : Integer.parseInt(digits);
    }
}
