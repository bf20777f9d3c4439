/*
 * Contract for parsing text into a map whose key and value types the caller chooses.
 */
package com.ixtaren.pangolin.shared.util;

import java.util.Map;

public interface StringToMapConverter<T, P> {
    Map<T, P> convert(String text);
}
