/*
 * Holds a status code and a Respon record with one UserData profile and seven lists of
 * DataProduct. DataProduct is a single entry shape whose fields come in id, name and state triples
 * for title, product, tier, featured data, company and featured city, alongside industry, tag and
 * answer fields. None of the nested types implements Serializable, so Java serialization of a
 * UserFindInfo succeeds only while response is null.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

public class UserFindInfo implements Serializable {
    public String code;
    public Respon response;

    public static class Respon {
        public UserData userData;
        public List<DataProduct> dataProduct;
        /**
         * Product, with a capital P, is a separate list from dataProduct; filling one leaves the
         * other null.
         */
        public List<DataProduct> Product;
        public List<DataProduct> dataData;
        public List<DataProduct> dataCity;
        public List<DataProduct> company;
        public List<DataProduct> dataTie;
        public List<DataProduct> dataTitle;
    }


    /**
     * skillList nests further DataProduct entries. isSelect is set explicitly to false and is the
     * only scalar field that is not a string. TopicInfo also uses this type for its topicTag list.
     */
    public static class DataProduct {
        public String title_id;
        public String title_name;
        public String title_state;
        public String product_id;
        public String product_name;
        public String product_state;
        public String tier_id;
        public String tier_name;
        public String tier_state;
        public String industry_id;
        public String industry_name;
        public String remark;
        public String number;
        public String featured_data_id;
        public String featured_data_name;
        public String featured_data_state;
        public String time;
        public String content;
        public String company_id;
        public String company_name;
        public String company_state;
        public String featured_city_id;
        public String featured_city_name;
        public String featured_city_state;
        public String tagText;
        public String titleCore;
        public String title;
        public List<DataProduct> skillList;
        public boolean isSelect = false;
        public String userTitle;
        public String userAnswer;
        public String userContent;
        public String classText;
    }

    /**
     * Every field is a string, including age. Name fields such as tradeName and featured_city_name
     * are stored as given; nothing in this class links them to the DataProduct lists in Respon.
     */
    public static class UserData {
        public String user_status;
        public String data_id;
        public String status;
        public String user_sex;
        public String age;
        public String constellation;
        public String blood_type;
        public String mouthMent;
        public String job;
        public String mouthAccept;
        public String sales_merit;
        public String company;
        public String product_name;
        public String title_name;
        public String level;
        public String introduce_my;
        public String main_data;
        public String main_product;
        public String trade;
        public String main_city;
        public String work_address;

        public String tradeName;
        public String featured_city_name;
        public String tieName;
        public String featured_data_name;

    }


}
