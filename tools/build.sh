#!/usr/bin/env bash
# Builds the app: the AARs' classes and resources, R and the resource package (aapt), then Maven.
# usage: tools/build.sh [MAVEN GOALS/ARGS...]   (default: test)
set -euo pipefail
cd "$(dirname "$0")/.."
python3 tools/aars.py
python3 tools/resources.py
# the compiler runs in Maven's JVM: a machine's MAVEN_OPTS may limit it to the quick tier (TieredStopAtLevel=1), which
# slows a long compile several times; the full tiers and the heap come after, so they win
export MAVEN_OPTS="${MAVEN_OPTS:-} -Xmx6g -Xss8m -XX:TieredStopAtLevel=4"
mvn -B "${@:-test}"
