/*
 * Checks the Pangolin Publisher runner settings before they are saved. getMandatoryPropertyNames
 * gives the base class the four keys that must be present. processOtherProperties adds one rule
 * that ties two settings together: when the result format is TRX, the TestRail test path must
 * contain a section after the project.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import jetbrains.buildServer.serverSide.InvalidProperty;

/**
 * Properties processor for Pangolin Publisher
 * Used to validate input data
 */
public class PangolinPublisherPropertiesProcessor extends AbstractPropertiesProcessor {

  private static final String TRX_RESULT_FORMAT = "TRX";

  private static final Set<String> MANDATORY_PROPERTIES =
      new HashSet<String>(Arrays.asList("com.ixtaren.pangolin.test_rail_project",
          "com.ixtaren.pangolin.result_format",
          "com.ixtaren.pangolin.result_files_pattern",
          "com.ixtaren.pangolin.test_rail_test_path"));

  @Override
  protected void processOtherProperties(Map<String, String> properties,
      List<InvalidProperty> invalidProperties) {

    String resultFormat = properties.get("com.ixtaren.pangolin.result_format");
    String testPath = properties.get("com.ixtaren.pangolin.test_rail_test_path");
    // Returns early when either value is absent, since calling split on a null path would throw. A
    // missing key is left to the mandatory-property handling.
    if (resultFormat == null || testPath == null) {
      return;
    }

    // TRX results need a section name after the project root in the test path
    String[] testPathArray = testPath.split(Pattern.quote("\\"));
    // The format comparison ignores case, so "trx" also counts. For example, "Proj\\Sec" splits
    // into 2 parts and passes, while "Proj" gives 1 part and is flagged. "Proj\\" also gives 1
    // part, because split drops trailing empty strings.
    if (TRX_RESULT_FORMAT.equalsIgnoreCase(resultFormat) && testPathArray.length < 2) {
      invalidProperties.add(new InvalidProperty("com.ixtaren.pangolin.test_rail_test_path",
          MessagesUtils.getMessage("sectionNameInTestPathIsRequiredInTrxReportFormat")));
    }
  }

  @Override
  protected Set<String> getMandatoryPropertyNames() {

    // Returns the same shared static set on every call.
    return PangolinPublisherPropertiesProcessor.MANDATORY_PROPERTIES;
  }

}
