/*
 * Defines the server side of the Pangolin Publisher build runner. The constructor registers the
 * instance with the run type registry. The registry then asks it for its type id, localized name
 * and description, a fresh validator, and the edit and view JSP paths, which the plugin descriptor
 * resolves. It also asks for empty default settings and a readable summary of the settings. For
 * that summary, ParamsDescriber walks the fixed, ordered label map built when the class loads.
 */
package com.ixtaren.pangolin.teamcity.server;

import com.ixtaren.pangolin.teamcity.common.util.MessagesUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jetbrains.buildServer.serverSide.PropertiesProcessor;
import jetbrains.buildServer.serverSide.RunType;
import jetbrains.buildServer.serverSide.RunTypeRegistry;
import jetbrains.buildServer.web.openapi.PluginDescriptor;

/**
 * Pangolin Publisher runner server part of plugin
 */
public class PangolinPublisherRunType extends RunType {

  private static final String EDIT_PAGE_NAME = "editPangolinPublisher.jsp";
  private static final String VIEW_PAGE_NAME = "viewPangolinPublisher.jsp";
  /** Unmodifiable mapping from param name to label */
  private static final Map<String, String> PARAM_NAME_TO_LABEL;

  /**
   * Identifier returned by getType, which ties saved runner settings to this run type.
   */
  private static final String RUNNER_TYPE = "ixtaren-pangolin-runner";

  private final PluginDescriptor pluginDescriptor;

  static {
    // A LinkedHashMap keeps insertion order, so the summary from describeParameters lists these
    // labels in exactly this order. The labels are looked up through MessagesUtils once, when the
    // class loads.
    Map<String, String> tempMap = new LinkedHashMap<String, String>();
    tempMap.put("com.ixtaren.pangolin.test_rail_overriding_user_name",
        MessagesUtils.getMessage("pangolinPublisher.testRailOverriddingUserNameLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_project",
        MessagesUtils.getMessage("pangolinPublisher.projectLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_test_path",
        MessagesUtils.getMessage("pangolinPublisher.testPathLabel"));
    tempMap.put("com.ixtaren.pangolin.result_format",
        MessagesUtils.getMessage("pangolinPublisher.resultFormatLabel"));
    tempMap.put("com.ixtaren.pangolin.result_files_pattern",
        MessagesUtils.getMessage("pangolinPublisher.resultFilesPatternLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_test_run",
        MessagesUtils.getMessage("pangolinPublisher.testRunLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_test_plan",
        MessagesUtils.getMessage("pangolinPublisher.testPlanLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_milestones_path",
        MessagesUtils.getMessage("pangolinPublisher.milestonePathLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_mappings",
        MessagesUtils.getMessage("pangolinPublisher.testRailMappingsLabel"));
    tempMap.put("com.ixtaren.pangolin.fail_build_if_upload_fails",
        MessagesUtils.getMessage("pangolinPublisher.failBuildIfUploadUnsucessfullLabel"));
    tempMap.put("com.ixtaren.pangolin.test_rail_custom_result_fields",
        MessagesUtils.getMessage("customResultFields"));
    tempMap.put("com.ixtaren.pangolin.close_run",
            MessagesUtils.getMessage("pangolinPublisher.closeRunLabel"));
    // The shared map is wrapped so that it cannot be changed after the static block runs.
    PARAM_NAME_TO_LABEL = Collections.unmodifiableMap(tempMap);
  }

  public PangolinPublisherRunType(RunTypeRegistry runTypeRegistry, PluginDescriptor pluginDescriptor) {

    // The descriptor is assigned before registration, so it is already set once the registry holds
    // this instance.
    this.pluginDescriptor = pluginDescriptor;
    runTypeRegistry.registerRunType(this);
  }

  @Override
  public String getType() {

    return RUNNER_TYPE;
  }

  @Override
  public String getDisplayName() {

    return MessagesUtils.getMessage("pangolinPublisherRunnerDisplayName");
  }

  @Override
  public String getDescription() {

    return MessagesUtils.getMessage("pangolinPublisherRunnerDescription");
  }

  @Override
  public PropertiesProcessor getRunnerPropertiesProcessor() {

    // A new processor is built on each call. The processor keeps no fields of its own.
    return new PangolinPublisherPropertiesProcessor();
  }

  @Override
  public String getEditRunnerParamsJspFilePath() {

    // Turns the bare JSP file name into a path under this plugin's resources.
    return pluginDescriptor.getPluginResourcesPath(EDIT_PAGE_NAME);
  }

  @Override
  public String getViewRunnerParamsJspFilePath() {

    return pluginDescriptor.getPluginResourcesPath(VIEW_PAGE_NAME);
  }

  @Override
  public Map<String, String> getDefaultRunnerProperties() {

    // No default values are set, so every runner field starts empty.
    return new HashMap<String, String>(0);
  }

  @Override
  public String describeParameters(Map<String, String> parameters) {

    // The summary has one line for every labelled parameter, even one that is unset. For example,
    // an unset test plan still produces its label followed by an empty value.
    return ParamsDescriber.describeParameters(PARAM_NAME_TO_LABEL, parameters);
  }
}
