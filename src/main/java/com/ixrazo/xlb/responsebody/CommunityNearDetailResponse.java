/*
 * Holds a list of nearby community records and turns each record's gate list into display strings.
 * Each item keeps community facts, household and population sub-records, and a list of gates. The
 * gate getters rescan that list on every call, read the first parenthesized text of each gate
 * name, and compare it with eight compass labels such as 东门 or 西北门. Per-label getters add up
 * traffic ratios and show the total as a whole percentage, one getter picks the label of the
 * single highest ratio, and another lists every non-compass label with its own percentage. Each
 * gate getter returns "-" when it has nothing to show.
 */
package com.ixrazo.xlb.responsebody;

import com.quaderel.mvplibrary.network.BaseResponse;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The payload type is an ArrayList of items, so one response carries zero or more communities in
 * server order.
 */
public class CommunityNearDetailResponse extends BaseResponse<ArrayList<CommunityNearDetailResponse.CommunityNearDetailResponseItem>> {



    /**
     * Plain holder with accessors only: a label, its label_value, a month, a ratio and a
     * resident_type, plus community_id and community_poiid fields and audit fields; nothing is
     * computed from these values.
     */
    public static class Population {

        private int community_id;
        private String community_poiid;
        private String create_by;
        private String create_time;
        private int id;
        private String label;
        private String label_value;
        private int month;
        private double ratio;
        private String resident_type;
        private String update_by;
        private String update_time;

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public String getCommunity_poiid() {
            return community_poiid;
        }

        public void setCommunity_poiid(String community_poiid) {
            this.community_poiid = community_poiid;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel_value() {
            return label_value;
        }

        public void setLabel_value(String label_value) {
            this.label_value = label_value;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public double getRatio() {
            return ratio;
        }

        public void setRatio(double ratio) {
            this.ratio = ratio;
        }

        public String getResident_type() {
            return resident_type;
        }

        public void setResident_type(String resident_type) {
            this.resident_type = resident_type;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * Plain holder for household and population counts with a source field and audit fields; there
     * is no logic here.
     */
    public static class CommunityHousehold {

        private int community_id;
        private String community_poiid;
        private String create_by;
        private String create_time;
        /**
         * Typed Object, so whatever value is supplied through the constructor-less setter is kept
         * as given and callers must check its runtime type themselves.
         */
        private Object enabled;
        private int households;
        private int id;
        private int population;
        private String source;
        private String update_by;
        private String update_time;

        public int getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public String getCommunity_poiid() {
            return community_poiid;
        }

        public void setCommunity_poiid(String community_poiid) {
            this.community_poiid = community_poiid;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public Object getEnabled() {
            return enabled;
        }

        public void setEnabled(Object enabled) {
            this.enabled = enabled;
        }

        public int getHouseholds() {
            return households;
        }

        public void setHouseholds(int households) {
            this.households = households;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPopulation() {
            return population;
        }

        public void setPopulation(int population) {
            this.population = population;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }

    /**
     * One community entry. The gate figures are not stored results: every gate getter recomputes
     * from gates when called, so a change made through setGates or through the returned list shows
     * up on the next call.
     */
    public static class CommunityNearDetailResponseItem {
        /**
         * Kept apart from distance; nothing in this class derives one value from the other.
         */
        private int distanceFormat;
        private BigDecimal distance;  //距离
        private String maxRatioGate;

        public int getDistanceFormat() {
            return distanceFormat;
        }

        public void setDistanceFormat(int distanceFormat) {
            this.distanceFormat = distanceFormat;
        }

        public BigDecimal getDistance() {
            return distance;
        }

        public void setDistance(BigDecimal distance) {
            this.distance = distance;
        }

        /**
         * Returns the compass label of the single gate with the highest traffic ratio, computed
         * from gates rather than read from the maxRatioGate field. Ratios are compared gate by
         * gate and not summed per label. For 东门 0.3, 东门 0.3 and 南门 0.4 the result is 南门, even
         * though getrGate would report 60% for 东门.
         */
        public String getMaxRatioGate() {// 取出占百分比最高的名称

            if (gates != null && !gates.isEmpty()) {
                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // Starting below zero lets a gate whose ratio is 0 still win, so a label comes
                // back whenever at least one compass gate exists.
                double maxRatio = -1.0; // 初始化为一个不太可能出现的值
                String maxGate = null;
                for (Gate gate : gates) {
                    // 现在创建 matcher 对象
                    Matcher m = r.matcher(gate.getGate_name());
                    // The non-greedy group captures only the text inside the first pair of
                    // parentheses, and find() runs once. A name such as A(x)(y) is judged by x
                    // alone, and a name with no parentheses is skipped.
                    if (m.find()) {

                        // 使用 group(1) 方法获取括号内的内容
                        String bracketContent = m.group(1);
                        // Only these eight exact labels compete. Every other label is left to
                        // getOtherGate, so the two methods split the gates between them.
                        if (bracketContent != null && (bracketContent.equals("北门") || bracketContent.equals("南门") || bracketContent.equals("西门") || bracketContent.equals("东门") || bracketContent.equals("西南门") || bracketContent.equals("东南门") || bracketContent.equals("东北门") || bracketContent.equals("西北门"))) {

                            // The comparison is strict, so on a tie the earlier gate in the list
                            // keeps the lead. For 北门 0.3, 南门 0.5 and 东门 0.5 the result is 南门.
                            if (gate.getTraffic_ratio() > maxRatio) {
                                maxRatio = gate.getTraffic_ratio();
                                maxGate = bracketContent;
                            }
                        }
                    }
                }
                // maxGate stays null when no gate carried a compass label, including when every
                // name lacked parentheses. That case falls through to "-".
                if (maxGate != null) {
                    return maxGate;
                }
            }

            return "-";// 默认返回“-”
        }


        public void setMaxRatioGate(String maxRatioGate) {
            this.maxRatioGate = maxRatioGate;
        }

        /**
         * These label fields are filled by the constructor and the setters, but the matching
         * getters below build their values from gates on each call.
         */
        private String rGate;

        private String bGate;

        private String lGate;

        private String tGate;

        private String rbGate;

        private String rtGate;

        private String lbGate;

        private String ltGate;

        private String otherGate;

        public void setrGate(String rGate) {
            this.rGate = rGate;
        }

        public void setRbGate(String rbGate) {
            this.rbGate = rbGate;
        }

        public void setRtGate(String rtGate) {
            this.rtGate = rtGate;
        }

        public void setLbGate(String lbGate) {
            this.lbGate = lbGate;
        }

        public void setLtGate(String ltGate) {
            this.ltGate = ltGate;
        }

        public void setOtherGate(String otherGate) {
            this.otherGate = otherGate;
        }

        /**
         * Lists every gate whose first parenthesized label is not one of the eight compass labels,
         * as the label followed by its own rounded percentage, joined by 、 in list order. Labels
         * are not merged, so two gates labelled 侧门 appear twice. For example, 地铁口 0.126 and 侧门
         * 0.05 give 地铁口13%、侧门5%.
         */
        public String getOtherGate() {
            if (gates == null) {
                //不相关的名称
                return "-";
            }

            // The result is built by concatenation and stays empty when no gate qualifies. The
            // empty check after the loop turns that into "-", which also covers an empty gates
            // list.
            String otherGate = "";
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);
                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);

                    // An empty pair of parentheses yields "" rather than null, and "" is not a
                    // compass label. Such a gate therefore produces an entry that is only a
                    // percentage, for example 13%.
                    if (bracketContent != null && !(bracketContent.equals("北门") || bracketContent.equals("南门") || bracketContent.equals("西门") || bracketContent.equals("东门") || bracketContent.equals("西南门") || bracketContent.equals("东南门") || bracketContent.equals("东北门") || bracketContent.equals("西北门"))) {
                        double ratio = gate.getTraffic_ratio();
                        // Each gate is rounded on its own, half up: 0.126 times 100 is 12.6, which
                        // becomes 13. Unlike formatResult, a ratio of 0 is still listed, as
                        // label0%.
                        int percentage = (int) Math.round(ratio * 100);
                        otherGate += bracketContent + percentage + "%、";
                    }
                }
            }
            if (otherGate.equals("")) {
                return "-";//不相关的名称
            }
            // Every entry ends with the one-character separator 、, so dropping the last char
            // removes exactly the trailing separator. This line is reached only after at least one
            // entry was appended.
            otherGate = otherGate.substring(0, otherGate.length() - 1);
            return otherGate;
        }

        public void setbGate(String bGate) {
            this.bGate = bGate;
        }

        /**
         * Adds the traffic ratios of every gate labelled 东门, so several such gates combine: 0.2
         * and 0.15 give about 0.35, which formatResult shows as 35%. A null list returns "-"
         * directly. An empty list or no match leaves the sum at 0, and formatResult turns that
         * into "-" as well.
         */
        public String getrGate() {// 取出东门的百分比之和

            if (gates == null) {
                return "-";
            }

            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);
                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("东门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        /**
         * Uses the same loop as getrGate, with 南门 as the only accepted label. All eight compass
         * getters differ only in the label they compare.
         */
        public String getbGate() {// 取出南门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);

                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("南门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        public void settGate(String tGate) {
            this.tGate = tGate;
        }

        /**
         * Adds up the ratios of gates labelled exactly 西门. A gate named like X(西门)(北门) counts here
         * only, because only the first parenthesized part is read.
         */
        public String getlGate() {// 取出西门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);
                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("西门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        public void setlGate(String lGate) {
            this.lGate = lGate;
        }

        /**
         * Adds up the ratios of gates labelled 北门. A single gate at 0.004 rounds to 0 and shows
         * 0%, not "-", because only an exact zero sum is blanked.
         */
        public String gettGate() { // 取出北门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;

            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);

                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("北门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }


        /**
         * Label matching is exact equality, so a gate labelled 东南门 counts here and adds nothing to
         * getrGate or getbGate.
         */
        public String getRbGate() {// 取出东南门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);

                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("东南门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        /**
         * Adds up the ratios of gates labelled 东北门 and passes the total to formatResult. A null
         * gates list short-circuits to "-" before the loop.
         */
        public String getRtGate() {// 取出东北门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);

                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("东北门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        /**
         * Adds up the ratios of gates labelled 西南门. Gates with this label are also candidates in
         * getMaxRatioGate and are excluded from getOtherGate.
         */
        public String getLbGate() {// 取出西南门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);
                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("西南门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        /**
         * Adds up the ratios of gates labelled 西北门. The total is not capped, so ratios that add up
         * past 1.0 show above 100%.
         */
        public String getLtGate() { // 取出西北门的百分比之和
            if (gates == null) {
                return "-";
            }
            double sum = 0.0;
            Matcher m;
            for (int i = 0; i < gates.size(); i++) {
                Gate gate = gates.get(i);

                // 创建 Pattern 对象
                Pattern r = Pattern.compile("\\((.*?)\\)");

                // 现在创建 matcher 对象
                m = r.matcher(gate.getGate_name());
                if (m.find()) {

                    // 使用 group(1) 方法获取括号内的内容
                    String bracketContent = m.group(1);
                    if (bracketContent != null && (bracketContent.equals("西北门"))) {
                        sum += gate.getTraffic_ratio();
                    }
                }
            }
            return formatResult(sum);
        }

        /**
         * Turns a summed ratio into a whole percentage string, rounding half up: 0.356 becomes
         * 36%. Only an exact zero sum gives "-", so a tiny positive sum such as 0.004 shows 0%.
         */
        private String formatResult(double sum) {
            if (sum == 0) {
                return "-";
            } else {
                int percentage = (int) Math.round(sum * 100);
                return percentage + "%";
            }
        }

        private String address;
        private int area_code;
        private String city;
        /**
         * Household records are stored and returned as given; no getter in this item reads them
         * for its results.
         */
        private List<CommunityHousehold> community_households;
        private String community_name;
        private String community_poiid;
        private boolean corrected;
        private int correction_frequency;
        private String create_by;
        private String create_time;
        private String district;
        /**
         * Source list for every gate getter. Its order decides ties in getMaxRatioGate and the
         * order of entries in getOtherGate, and a null value makes those getters return "-".
         */
        private List<Gate> gates;
        private int households;
        private int id;
        private double latitude;
        private String location_code;
        private double longitude;
        private int population;
        /**
         * Population rows are stored and returned as given; nothing in this item computes from
         * them.
         */
        private List<Population> populations;
        private String update_by;
        private String update_time;

        /**
         * Stores every argument as given, and the lists are assigned by reference, not copied. The
         * trailing gate strings only fill the label fields, so they do not change what the gate
         * getters return, since those compute from gates.
         */
        public CommunityNearDetailResponseItem(String address, int area_code, String city, List<CommunityHousehold> community_households, String community_name, String community_poiid, boolean corrected, int correction_frequency, String create_by, String create_time, String district, List<Gate> gates, int households, int id, double latitude, String location_code, double longitude, int population, List<Population> populations, String update_by, String update_time, String rGate, String bGate, String lGate, String tGate, String rbGate, String rtGate, String lbGate, String ltGate, String otherGate) {
            this.address = address;
            this.area_code = area_code;
            this.city = city;
            this.community_households = community_households;
            this.community_name = community_name;
            this.community_poiid = community_poiid;
            this.corrected = corrected;
            this.correction_frequency = correction_frequency;
            this.create_by = create_by;
            this.create_time = create_time;
            this.district = district;
            this.gates = gates;
            this.households = households;
            this.id = id;
            this.latitude = latitude;
            this.location_code = location_code;
            this.longitude = longitude;
            this.population = population;
            this.populations = populations;
            this.update_by = update_by;
            this.update_time = update_time;
            this.rGate = rGate;
            this.bGate = bGate;
            this.lGate = lGate;
            this.tGate = tGate;
            this.rbGate = rbGate;
            this.rtGate = rtGate;
            this.lbGate = lbGate;
            this.ltGate = ltGate;
            this.otherGate = otherGate;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getArea_code() {
            return area_code;
        }

        public void setArea_code(int area_code) {
            this.area_code = area_code;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public List<CommunityHousehold> getCommunity_households() {
            return community_households;
        }

        public void setCommunity_households(List<CommunityHousehold> community_households) {
            this.community_households = community_households;
        }

        public String getCommunity_name() {
            return community_name;
        }

        public void setCommunity_name(String community_name) {
            this.community_name = community_name;
        }

        public String getCommunity_poiid() {
            return community_poiid;
        }

        public void setCommunity_poiid(String community_poiid) {
            this.community_poiid = community_poiid;
        }

        public boolean isCorrected() {
            return corrected;
        }

        public void setCorrected(boolean corrected) {
            this.corrected = corrected;
        }

        public int getCorrection_frequency() {
            return correction_frequency;
        }

        public void setCorrection_frequency(int correction_frequency) {
            this.correction_frequency = correction_frequency;
        }

        public String getCreate_by() {
            return create_by;
        }

        public void setCreate_by(String create_by) {
            this.create_by = create_by;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        /**
         * Returns the stored list itself, so adding or removing gates through it changes the
         * results of later gate getter calls.
         */
        public List<Gate> getGates() {
            return gates;
        }

        /**
         * Takes effect on the next gate getter call, since no gate result is cached anywhere in
         * the item.
         */
        public void setGates(List<Gate> gates) {
            this.gates = gates;
        }

        public int getHouseholds() {
            return households;
        }

        public void setHouseholds(int households) {
            this.households = households;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getLocation_code() {
            return location_code;
        }

        public void setLocation_code(String location_code) {
            this.location_code = location_code;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getPopulation() {
            return population;
        }

        public void setPopulation(int population) {
            this.population = population;
        }

        public List<Population> getPopulations() {
            return populations;
        }

        public void setPopulations(List<Population> populations) {
            this.populations = populations;
        }

        public String getUpdate_by() {
            return update_by;
        }

        public void setUpdate_by(String update_by) {
            this.update_by = update_by;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

    }

}
