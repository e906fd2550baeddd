#!/usr/bin/env bash
# Builds the app: the AARs' classes and resources, R and the resource package (aapt), then Maven.
# usage: tools/build.sh [MAVEN GOALS/ARGS...]   (default: test)
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/aars.py
python3 tools/resources.py
export MAVEN_OPTS="${MAVEN_OPTS:--Xmx6g -Xss8m}"
mvn -B "${@:-test}"
