/*
 * Passes the payload type BusinessGaoDeDataResponse to BaseResponse through its type argument. The
 * nested classes are plain data holders with getters and setters. A few derived getters,
 * getUvFormat and getRatioFormat, turn raw numbers into display values. The nested types are
 * static, so each can be built without an outer instance. Lists are returned as the same objects
 * that were stored, never as copies, and fields that were never set stay null or 0.
 */
package com.ixrazo.xlb.responsebody;

import com.ixrazo.xlb.bean.CompetitorMarkShortDetail;
import com.ixrazo.xlb.bean.OurDistributionDetail;
import com.quaderel.mvplibrary.network.BaseResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

/**
 * GaoDe (AMap) data around a store site or a business plan area: population, traffic, nearby POIs,
 * competitors, collaborators and our own stores. Read both through getters and, from Kotlin, as
 * properties.
 */
public class WrapBusinessGaoDeDataResponse extends BaseResponse<WrapBusinessGaoDeDataResponse.BusinessGaoDeDataResponse> {

    /**
     * The top-level payload. Counts are ints that stay 0 when not set, while the lists and
     * brand_poi stay null, so callers must check for null before iterating.
     */
    public static class BusinessGaoDeDataResponse {

        //人口流量，每种 stats_type（HOME、WORK、PERMANENT、ACTIVE）一条
        private List<Traffic> traffics;
        //总人口
        private int total_population;
        //小区数
        private int communitys;
        //户数
        private int households;
        //年龄分布
        private List<TotalAgeDistribution> total_age_distribution;
        //性别分布（label_value 男/女）
        private List<TotalAgeDistribution> total_gender_distribution;
        //周边配套
        private BrandPOI brand_poi;
        //我方门店分布
        private List<OurDistributionDetail> our_distribution;
        //周边竞品
        private List<CompetitorMarkShortDetail> competitor_details;
        //周边协同品牌
        private List<CompetitorMarkShortDetail> collaborative_details;

        public List<Traffic> getTraffics() {
            return traffics;
        }

        public void setTraffics(List<Traffic> traffics) {
            this.traffics = traffics;
        }

        /**
         * total_population, communitys and households are ints, so they cannot hold values above
         * 2,147,483,647.
         */
        public int getTotal_population() {
            return total_population;
        }

        public void setTotal_population(int total_population) {
            this.total_population = total_population;
        }

        public int getCommunitys() {
            return communitys;
        }

        public void setCommunitys(int communitys) {
            this.communitys = communitys;
        }

        public int getHouseholds() {
            return households;
        }

        public void setHouseholds(int households) {
            this.households = households;
        }

        /**
         * Age buckets come back in the order they were set; nothing here sorts them.
         */
        public List<TotalAgeDistribution> getTotal_age_distribution() {
            return total_age_distribution;
        }

        public void setTotal_age_distribution(List<TotalAgeDistribution> total_age_distribution) {
            this.total_age_distribution = total_age_distribution;
        }

        /**
         * Gender buckets reuse TotalAgeDistribution, so getRatioFormat and count work the same way
         * for them as for age buckets.
         */
        public List<TotalAgeDistribution> getTotal_gender_distribution() {
            return total_gender_distribution;
        }

        public void setTotal_gender_distribution(List<TotalAgeDistribution> total_gender_distribution) {
            this.total_gender_distribution = total_gender_distribution;
        }

        /**
         * Returns the single BrandPOI grouping, whose five category lists may each be null
         * independently.
         */
        public BrandPOI getBrand_poi() {
            return brand_poi;
        }

        public void setBrand_poi(BrandPOI brand_poi) {
            this.brand_poi = brand_poi;
        }

        public List<OurDistributionDetail> getOur_distribution() {
            return our_distribution;
        }

        public void setOur_distribution(List<OurDistributionDetail> our_distribution) {
            this.our_distribution = our_distribution;
        }

        /**
         * Competitors and collaborators share the element type CompetitorMarkShortDetail.
         */
        public List<CompetitorMarkShortDetail> getCompetitor_details() {
            return competitor_details;
        }

        public void setCompetitor_details(List<CompetitorMarkShortDetail> competitor_details) {
            this.competitor_details = competitor_details;
        }

        public List<CompetitorMarkShortDetail> getCollaborative_details() {
            return collaborative_details;
        }

        public void setCollaborative_details(List<CompetitorMarkShortDetail> collaborative_details) {
            this.collaborative_details = collaborative_details;
        }

        /**
         * Visitors (uv) of one kind of traffic and their female and male shares (0..1).
         */
        public static class Traffic {
            /**
             * stats_type is a free string; nothing here limits it to the four kinds listed on
             * traffics.
             */
            private String stats_type;
            private int uv;
            private double female_ratio;
            private double male_ratio;

            public String getStats_type() {
                return stats_type;
            }

            public void setStats_type(String stats_type) {
                this.stats_type = stats_type;
            }

            /**
             * getUv gives the raw number for arithmetic. The comma text from getUvFormat is only
             * for display and does not parse back with Integer.parseInt.
             */
            public int getUv() {
                return uv;
            }

            public void setUv(int uv) {
                this.uv = uv;
            }

            /**
             * uv with thousands separators: 12345 gives "12,345".
             */
            public String getUvFormat() {
                // Locale.ROOT fixes the grouping separator to a comma whatever the device locale.
                // So 1234567 gives "1,234,567", 999 gives "999", 0 gives "0" and -1000 gives
                // "-1,000".
                return String.format(Locale.ROOT, "%,d", uv);
            }

            public double getFemale_ratio() {
                return female_ratio;
            }

            public void setFemale_ratio(double female_ratio) {
                this.female_ratio = female_ratio;
            }

            /**
             * female_ratio and male_ratio are stored separately, and nothing here makes them add
             * up to 1.
             */
            public double getMale_ratio() {
                return male_ratio;
            }

            public void setMale_ratio(double male_ratio) {
                this.male_ratio = male_ratio;
            }
        }

        /**
         * One bucket of an age or gender distribution: its label, its share (0..1) and head count.
         */
        public static class TotalAgeDistribution {
            private String label_value;
            private double ratio;
            private int count;

            public String getLabel_value() {
                return label_value;
            }

            public void setLabel_value(String label_value) {
                this.label_value = label_value;
            }

            public double getRatio() {
                return ratio;
            }

            public void setRatio(double ratio) {
                this.ratio = ratio;
            }

            /**
             * The share as a whole percent, rounded: 0.125 gives 13.
             */
            public long getRatioFormat() {
                // ratio * 100 is a double, so Math.round returns a long, and halves round toward
                // positive infinity. So -0.125 gives -12, NaN gives 0, and a ratio above 1 gives
                // more than 100 because nothing clamps it. For example, 0.994 becomes 99.4, which
                // rounds to 99.
                return Math.round(ratio * 100);
            }

            /**
             * count is the bucket's head count, kept apart from ratio; the code does not derive
             * one from the other.
             */
            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }

        /**
         * Nearby POIs by category. The lists are public as well as behind getters, because Kotlin
         * reads them under these exact names (it would name the getter properties education etc.).
         */
        public static class BrandPOI {
            //教育
            public List<BrandPOIBean> EDUCATION;
            //休闲
            public List<BrandPOIBean> LEISURE;
            //生活
            public List<BrandPOIBean> LIFE;
            //医疗
            public List<BrandPOIBean> MEDICAL;
            //交通
            public List<BrandPOIBean> TRANSPORT;

            /**
             * Getter, setter and public field all use the same storage, so a write through
             * setEDUCATION is seen by direct field reads, and the reverse.
             */
            public List<BrandPOIBean> getEDUCATION() {
                return EDUCATION;
            }

            public void setEDUCATION(List<BrandPOIBean> EDUCATION) {
                this.EDUCATION = EDUCATION;
            }

            public List<BrandPOIBean> getLEISURE() {
                return LEISURE;
            }

            public void setLEISURE(List<BrandPOIBean> LEISURE) {
                this.LEISURE = LEISURE;
            }

            public List<BrandPOIBean> getLIFE() {
                return LIFE;
            }

            public void setLIFE(List<BrandPOIBean> LIFE) {
                this.LIFE = LIFE;
            }

            public List<BrandPOIBean> getMEDICAL() {
                return MEDICAL;
            }

            public void setMEDICAL(List<BrandPOIBean> MEDICAL) {
                this.MEDICAL = MEDICAL;
            }

            public List<BrandPOIBean> getTRANSPORT() {
                return TRANSPORT;
            }

            public void setTRANSPORT(List<BrandPOIBean> TRANSPORT) {
                this.TRANSPORT = TRANSPORT;
            }

            /**
             * One nearby POI and its walking distance in metres.
             */
            public static class BrandPOIBean {
                /**
                 * poi_name is a plain string. distance is a BigDecimal, so the decimal value is
                 * held exactly rather than rounded into a double.
                 */
                private String poi_name;
                private BigDecimal distance;

                public String getPoi_name() {
                    return poi_name;
                }

                public void setPoi_name(String poi_name) {
                    this.poi_name = poi_name;
                }

                /**
                 * Returns null when no distance was set. Compare values with compareTo, because
                 * BigDecimal.equals also compares scale, so 5.0 and 5.00 are not equal by equals.
                 */
                public BigDecimal getDistance() {
                    return distance;
                }

                public void setDistance(BigDecimal distance) {
                    this.distance = distance;
                }
            }
        }
    }
}
