#!/bin/sh
# Installs the classes.jar inside each AAR as a plain jar, since javac cannot read an AAR.
set -e
cd "$(dirname "$0")"
install() {
    mvn -B dependency:copy -Dartifact="$1:$2:$3:aar$4" -DoutputDirectory=target/aar
    unzip -o -q target/aar/$2-$3*.aar classes.jar -d target/aar/$2
    mvn -B install:install-file -Dfile=target/aar/$2/classes.jar -DgroupId=$1 -DartifactId=$2-classes -Dversion=$3 -Dpackaging=jar
}
install com.facebook.react react-android 0.71.11 :release
install androidx.test monitor 1.8.0
