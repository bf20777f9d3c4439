/*
 * Turns a result pattern into report files; an empty list makes the upload fail.
 */
package com.ixtaren.pangolin.client.upload;

import java.io.File;
import java.util.List;

public interface ReportFilesProvider {

	List<File> getReportFiles(String resultPattern);

}
