// Stand-in for the Baidu face SDK LivenessTypeEnum (the liveness actions the app asks for).
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth
}
