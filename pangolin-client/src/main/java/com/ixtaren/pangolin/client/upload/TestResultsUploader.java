/*
 * Uploads each report file matched by the result pattern to Pangolin one at a time, chains them
 * into one TestRail run, and then can close that run. It logs the parameters first, builds the
 * client only after at least one file is found, and shares one connection config across all
 * uploads. A failed file is logged and skipped so later files still go, and any failure makes the
 * method throw after the loop, before closing. It returns the first run of the last response that
 * reported one.
 */
package com.ixtaren.pangolin.client.upload;

import com.ixtaren.pangolin.client.BuildLogger;
import com.ixtaren.pangolin.client.DefaultRetrofitFactory;
import com.ixtaren.pangolin.client.PangolinClient;
import com.ixtaren.pangolin.client.PangolinClientFactory;
import com.ixtaren.pangolin.client.ParametersLogger;
import com.ixtaren.pangolin.retrofit.ConnectionConfig;
import com.ixtaren.pangolin.shared.model.testresults.UploadResponse;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class TestResultsUploader {

    private final PangolinClientFactory clientFactory;
    private final MessagesProvider messagesProvider;
    private final ReportFilesProvider reportProvider;

    public TestResultsUploader(
            PangolinClientFactory clientFactory,
            MessagesProvider messagesProvider,
            ReportFilesProvider reportProvider
    ) {
        this.clientFactory = clientFactory;
        this.messagesProvider = messagesProvider;
        this.reportProvider = reportProvider;
    }

    public UploadResponse.RunInfo upload(
            final BulkUpdateParameters parameters,
            final BuildLogger logger
    ) throws Exception {
        logger.info(messagesProvider.startUpload());
        boolean failed = false;
        ParametersLogger.THE_INSTANCE.logParameters(parameters, messagesProvider, logger);
        final List<File> reports = reportProvider.getReportFiles(parameters.getResultPattern());

        if (reports.isEmpty()) {
            throw new Exception(messagesProvider.noResultsError(parameters.getResultPattern()));
        }

        final PangolinClient pangolinClient = clientFactory.create(DefaultRetrofitFactory.THE_INSTANCE);
        // The timeout is given in minutes and converted to milliseconds, for example 5 becomes
        // 300000.
        final ConnectionConfig connectionConfig = new ConnectionConfig(parameters.getPangolinUrl(), TimeUnit.MINUTES.toMillis(parameters.getTimeOut()));
        // 0 means no run is known yet, so the first file goes with whatever testRunId the caller
        // set.
        int runId = 0;

        UploadResponse.RunInfo toReturn = null;
        for (final File reportFile : reports) {
            try {
                logger.info(messagesProvider.uploadSingleFile() + ": " + reportFile);

                // reuse the run created by the previous upload so all reports land in one run
                if (runId > 0) {
                    // This writes into the caller's parameters object, so after the call it holds
                    // the last run id that was reused.
                    parameters.setTestRunId(runId);
                }

                final UploadResponse response = pangolinClient.sendResultsToTestrail(parameters, Arrays.asList(reportFile), connectionConfig);
                final List<UploadResponse.RunInfo> runs = response.getRuns();
                // A response with no runs leaves runId and toReturn unchanged, so later files keep
                // chaining to the earlier run.
                if (runs != null && !runs.isEmpty()) {
                    final UploadResponse.RunInfo run = runs.get(0);
                    toReturn = run;
                    runId = run.getRunId();
                    logger.info(messagesProvider.runUrlMessage() + run.getRunUrl());
                }
            } catch (Exception e) {
                // Catching here keeps one bad file from stopping the rest, and the failure is
                // reported once after the loop.
                logger.error(e.getMessage(), e);
                failed = true;
            }
        }
        if (failed) {
            throw new Exception(messagesProvider.error(parameters));
        }

        // If no response carried a run, this still runs with runId 0 and passes a null run to the
        // log message.
        if (parameters.isCloseRun()) {
            logger.info(messagesProvider.closingRunLogMessage(toReturn));
            pangolinClient.closeRun(
                    CloseRunParametersFactory.create(parameters, runId),
                    connectionConfig
            ).close();
        }
        logger.info(messagesProvider.success());
        return toReturn;
    }
}
