/*
 * Holds a code, an errorMessage and a list of PersonalGoalsInfo.Info day entries.
 */
package com.ellavik.neiquan.personalins.info;

import java.io.Serializable;
import java.util.List;

/** E
 头像，主键id，件数，周转时长，客户量，通话时长，介绍面谈量 */
public class PersonalGoalsListInfo implements Serializable {
    public String code;
    public String errorMessage;

    public List<PersonalGoalsInfo.Info> response;
}
