/*
 * Uploads every report file matched by the result pattern through a PangolinClient, gathering them
 * into one run, and optionally closes that run. upload logs the settings, asks the
 * ReportFilesProvider for files, then sends each file in its own request, feeding the run id from
 * earlier responses into later requests. A failure on one file is logged and the loop goes on, but
 * any failure makes the whole call throw after the loop, before any run is closed.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.client.BuildLogger;
import com.ixtaren.pangolin.client.DefaultRetrofitFactory;
import com.ixtaren.pangolin.client.PangolinClient;
import com.ixtaren.pangolin.client.PangolinClientFactory;
import com.ixtaren.pangolin.client.ParametersLogger;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;
import com.ixtaren.pangolin.shared.model.testresults.UploadResultsParameters;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TestResultsUploader {

	private final PangolinClientFactory clientFactory;
	private final MessagesProvider messagesProvider;
	private final ReportFilesProvider reportProvider;

	public TestResultsUploader(PangolinClientFactory clientFactory, MessagesProvider messagesProvider,
			ReportFilesProvider reportProvider) {
		super();
		this.clientFactory = clientFactory;
		this.messagesProvider = messagesProvider;
		this.reportProvider = reportProvider;
	}

	public UploadResponse.RunInfo upload(BulkUpdateParameters parameters, BuildLogger logger) throws Exception {
		logger.info(messagesProvider.startUpload());
		boolean failed = false;
		ParametersLogger.THE_INSTANCE.logParameters(parameters, messagesProvider, logger);
		List<File> reports = reportProvider.getReportFiles(parameters.getResultPattern());
		if (reports.isEmpty()) {
			// No matching files is an error, raised before any client or connection config is
			// created.
			throw new Exception(messagesProvider.noResultsError(parameters.getResultPattern()));
		}
		PangolinClient pangolinClient = clientFactory.create(DefaultRetrofitFactory.THE_INSTANCE);
		ConnectionConfig connectionConfig = new ConnectionConfig(parameters.getPangolinUrl(),
				TimeUnit.MINUTES.toMillis(parameters.getTimeOut()));
		int runId = 0;
		UploadResponse.RunInfo toReturn = null;
		for (File reportFile : reports) {
			try {
				logger.info(messagesProvider.uploadSingleFile() + ": " + reportFile);
				UploadResultsParameters uploadParams = new UploadTestReportParameters(parameters, reportFile);
				// subsequent reports are added to the run created by the first upload
				if (runId > 0) {
					uploadParams.setTestRunId(runId);
				}
				UploadResponse response = pangolinClient.sendResultsToTestrail(uploadParams, connectionConfig);
				List<UploadResponse.RunInfo> runIds = response.getRuns();
				// A response without runs leaves runId and toReturn unchanged; if no response has
				// one, runId stays 0 and null is returned.
				if (runIds != null && !runIds.isEmpty()) {
					UploadResponse.RunInfo run = runIds.get(0);
					toReturn = run;
					runId = run.getRunId();
					logger.info(messagesProvider.runUrlMessage() + run.getRunUrl());
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
				failed = true;
			}
		}
		if (failed) {
			throw new Exception(messagesProvider.error(parameters));
		}
		if (parameters.isCloseRun()) {
			logger.info(messagesProvider.closingRunLogMessage(toReturn));
			// Uses the last run id seen; the object returned by closeRun is closed right away.
			pangolinClient.closeRun(CloseRunParametersFactory.create(parameters, runId), connectionConfig).close();
		}
		logger.info(messagesProvider.success());
		return toReturn;
	}
}
